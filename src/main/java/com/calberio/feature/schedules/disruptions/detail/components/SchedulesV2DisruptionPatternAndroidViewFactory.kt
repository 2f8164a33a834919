/*
 * Turns legacy disruption patterns into the ktulu model and shows them as Compose content inside a
 * classic Android ViewGroup. applyTo converts each pattern, silently dropping those that fail,
 * maps the results to RepetitionPattern values, then adds one AbstractComposeView listing them.
 * The theme comes from a ComposeViewModel held by the activity. Expanding any listed pattern sends
 * a tracking event tagged with the given line.
 */
package com.calberio.feature.schedules.disruptions.detail.components

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.calberio.design.compose.ui.ComposeViewModel
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.feature.interop.transport.DisruptionPatternAndroidViewFactory
import com.calberio.ktulu.schedules.model.DisruptionPattern
import com.calberio.ktulu.schedules.model.LocalTime
import com.calberio.log.Timber
import com.calberio.model.core.data.schedules.DisruptionPattern as ScheduleDisruptionPattern
import com.calberio.model.core.data.transport.Line
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.soywiz.klock.DateFormat
import com.soywiz.klock.TimeFormat
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.parse
import com.soywiz.klock.parseDate
import java.time.DayOfWeek

class SchedulesV2DisruptionPatternAndroidViewFactory(val sdkTagManager: SDKTagManager) : DisruptionPatternAndroidViewFactory {
    // Converts the legacy model to the ktulu model; returns null when it cannot be parsed.
    private fun ScheduleDisruptionPattern.toKtuluPattern(): DisruptionPattern? {
        // Any throw in the block, such as a missing period or date hitting !!, is logged by
        // onFailure and turns this pattern into null, so one bad pattern never stops the others.
        return runCatching {
            val timeSlots = timeSlots.mapNotNull {
                // A slot whose start or end does not parse as HH:mm:ss fails its !!, is logged and
                // skipped; the remaining slots are kept.
                try {
                    DisruptionPattern.TimeSlots(
                        LocalTime.parseOrNull("HH:mm:ss", it.start)!!,
                        LocalTime.parseOrNull("HH:mm:ss", it.end)!!
                    )
                } catch (e: Exception) {
                    Timber.parser(ScheduleDisruptionPattern.TimeSlots::class.simpleName ?: "Unknown", it, Exception(e))
                    null
                }
            }

            // Each bound is its date at the start of the day plus the optional time, so a
            // startDate without startTime begins at midnight.
            val period = period?.let {
                DisruptionPattern.Period(
                    DateFormat.FORMAT_DATE.parseDate(it.startDate!!).dateTimeDayStart + (it.startTime?.let { TimeFormat.FORMAT_TIME.parse(it) }
                        ?: TimeSpan.ZERO),
                    DateFormat.FORMAT_DATE.parseDate(it.endDate!!).dateTimeDayStart + (it.endTime?.let { TimeFormat.FORMAT_TIME.parse(it) }
                        ?: TimeSpan.ZERO)
                )
            }!!

            // java DayOfWeek values run from MONDAY=1 to SUNDAY=7, and % 7 turns SUNDAY into 0 for
            // klock's index while other days keep their number. Names must match the enum exactly,
            // and a null pattern or day list gives an empty map.
            DisruptionPattern(
                slots = timeSlots,
                period = period,
                // Unknown day names are skipped
                daysOn = pattern?.days?.fold(mapOf()) { acc, s ->
                    runCatching { DayOfWeek.valueOf(s) }
                        .getOrNull()
                        ?.let { com.soywiz.klock.DayOfWeek.get(it.value % 7) }
                        ?.let { acc + (it to true) } ?: acc
                } ?: mapOf()
            )
        }
            .onFailure { Timber.parser("legacy pattern", this, it) }.getOrNull()
    }


    override fun applyTo(activity: ComponentActivity, container: ViewGroup, patterns: List<ScheduleDisruptionPattern>, line: Line) {
        // Only an empty input list adds nothing; if every pattern fails conversion, an empty
        // Compose view is still added.
        if (patterns.isEmpty()) {
            return
        }
        // The factory runs only when the activity holds no ComposeViewModel yet, building it on
        // the default shared preferences.
        val viewModel by activity.viewModels<ComposeViewModel> {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ComposeViewModel(PreferenceManager.getDefaultSharedPreferences(activity)) as T
            }
        }
        // Conversion happens once, before the view exists, so recompositions reuse the same list.
        val ktuluPatterns = patterns.mapNotNull { it.toKtuluPattern() }
        val legacyPatterns = ktuluPatterns.map(RepetitionPattern.Companion::from).toRangesIfNeeded()
        container.addView(object : AbstractComposeView(container.context) {
            @Composable
            override fun Content() {
                // getTheme supplies the first value so the content is themed before the flow
                // emits.
                InstantTheme(viewModel.getThemeFlow(container.context).collectAsState(initial = viewModel.getTheme(container.context)).value) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        legacyPatterns.forEach {
                            RepetitionPattern(
                                pattern = it,
                                modifier = Modifier,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp,
                                onPatternExpanded = {
                                    sdkTagManager.track {
                                        // Tags record the line's name, its mode category and that
                                        // the expansion came from the line view.
                                        setTags(buildTags {
                                            extra("line" to line.sName)
                                            extra("category" to line.mode.mode)
                                            extra("from" to "line-view")
                                        })
                                        // The same event goes to both mixpanel and batch on each
                                        // expansion.
                                        val events = Events.TRAFFIC_DATES
                                        mixpanel(events)
                                        batch(events)
                                    }
                                }
                            )
                        }
                    }
                }
            }
        })
    }
}

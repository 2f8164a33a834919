/*
 * Provides ready-made composable lambdas for the line disruption detail screen and its sample
 * rendering. The lambdas cover two back icons, a normal-traffic view, a toolbar built from sample
 * data and a full sample screen. Each lambda is a stateless val inside nested objects, so the same
 * instance is reused wherever it is passed. lambda5 reads lambda3 and lambda4 only when it
 * composes, after the object has finished initializing.
 */
package com.calberio.feature.schedules.disruptions.detail.line

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.calberio.core.R
import com.calberio.feature.schedules.common.components.LineDisruptionDetailToolbar
import com.calberio.feature.schedules.common.components.PdfViewState
import com.calberio.feature.schedules.common.data.samples.ScheduleSamples
import com.calberio.feature.schedules.disruptions.board.components.NormalTraffic
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.DisruptionMessage
import com.calberio.ktulu.schedules.model.DisruptionPattern
import com.calberio.ktulu.schedules.model.KnownDisruptionCauses
import com.calberio.ktulu.schedules.model.KnownDisruptionEffects
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.LocalTime
import com.calberio.ktulu.schedules.model.Mode
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimeSpan

object ComposableSingletons {
    object DisruptionLineDetailFragmentKt {
        /**
         * Builds the back arrow from a drawable and a localized string, so both resources must
         * exist.
         */
        internal val lambda1: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_arrow_back_black_24dp),
                stringResource(com.calberio.sdk.R.string.back)
            )
        }

        /**
         * Renders the normal-traffic view with a plain Modifier and false as its second argument.
         */
        internal val lambda2: @Composable () -> Unit = {
            NormalTraffic(Modifier, false)
        }

        /**
         * Uses the built-in vector arrow with a fixed, non-localized "Back" description, so it
         * needs no resources; lambda5 uses it as its button icon.
         */
        internal val lambda3: @Composable () -> Unit = {
            Icon(Icons.Default.ArrowBack, "Back")
        }

        /**
         * Indexes the first sample line, so an empty ScheduleSamples.lines throws here. Both
         * callbacks ignore their input, so toolbar actions do nothing.
         */
        internal val lambda4: @Composable () -> Unit = {
            LineDisruptionDetailToolbar(
                ScheduleSamples.lines[0],
                PdfViewState(),
                { _: String, _: Boolean -> },
                { }
            )
        }

        // Sample screen: toolbar row above a line detail with one accident disruption
        internal val lambda5: @Composable () -> Unit = {
            Column {
                // A zIndex of 20 draws the row above later siblings in the Column where they
                // overlap, and the white background keeps content underneath from showing through.
                Row(Modifier.zIndex(20f).background(Color.White)) {
                    // The empty onClick makes the back button inert in this sample.
                    IconButton(onClick = {}, content = lambda3)
                    // The IconButton is measured first, so fillMaxWidth lets the toolbar take only
                    // the remaining row width.
                    Surface(Modifier.fillMaxWidth(), content = lambda4)
                }
                // The line id "1" matches the id of the impacted Line entity inside the disruption
                // below.
                val line = LineWithDirection("1", "1", "L1", null, Mode.BUS, "#7F4ACE", null, null, emptyList(), null, null)
                val current = CurrentBoardView.Active
                // Puts a Header entry first, then one Single disruption. Its pattern runs from
                // 17:00 to 23:00 over a period that extends the same TimeSpan before and after the
                // current time. It is enabled only for today's weekday. Every
                // DateTimeTz.nowLocal() call reads the clock again, so these times shift on each
                // recomposition.
                val disruptions = listOf(
                    DisruptionLineDetailState.DisruptionEntry.Header(R.string.disruption_details_title),
                    DisruptionLineDetailState.DisruptionEntry.Single(
                        Disruption(
                            "1",
                            null,
                            null,
                            DateTimeTz.nowLocal(),
                            DateTimeTz.nowLocal(),
                            null,
                            listOf(DisruptionImpactedEntity.Line("1", null, null, null, null)),
                            KnownDisruptionCauses.ACCIDENT,
                            KnownDisruptionEffects.NO_SERVICE,
                            listOf(
                                DisruptionPattern(
                                    listOf(DisruptionPattern.TimeSlots(LocalTime(17, 0, 0, 0), LocalTime(23, 0, 0, 0))),
                                    DisruptionPattern.Period(
                                        (DateTimeTz.nowLocal() - TimeSpan(2154415.0)).local,
                                        (DateTimeTz.nowLocal() + TimeSpan(2154415.0)).local,
                                    ),
                                    mapOf(DateTimeTz.nowLocal().dayOfWeek to true)
                                )
                            ),
                            listOf(
                                DisruptionMessage(
                                    "fr-FR",
                                    "T'as cru que t'allais rentrer du travail ?",
                                    "C'est la ligne 23 mon gars. Oh dear god there's <a href='https://google.com'>html</a> and images <img src='https://web.poecdn.com/protected/image/gen/inventory-sprite.png?key=PLACEHOLDER_KEY'/>",
                                    "TEXT_HTML"
                                )
                            )
                        )
                    )
                )
                // Arguments are positional: the sample line and entries, with empty lists and
                // false for every other field.
                val state = DisruptionLineDetailState(line, disruptions, emptyList(), false, false, current, emptyList(), false)
                // Passes a separate but equal line list, a size lambda that always returns 0.dp,
                // and four no-op callbacks.
                DisruptionLineDetailScreen(
                    state,
                    listOf(LineWithDirection("1", "1", "L1", null, Mode.BUS, "#7F4ACE", null, null, emptyList(), null, null)),
                    { 0.dp },
                    { },
                    { },
                    { },
                    { }
                )
            }
        }
    }
}

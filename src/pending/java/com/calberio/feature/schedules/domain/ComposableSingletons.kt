/*
 * Holds composable lambdas as stored values inside nested objects, one object per widget. The
 * values are icon content for a "more" button plus renderings of FavoriteLineWidget and
 * FavoriteStopWidget built from sample data. Each rendering builds a widget from sample flows and
 * then calls ComposableItem with empty padding and a new NavigationFragment. The two line-widget
 * renderings differ only in their disruption flow. Because the lambdas are object properties, each
 * is created once, when its enclosing object is first initialized.
 */
package com.calberio.feature.schedules.domain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calberio.core.R
import com.calberio.feature.schedules.common.data.Schedules
import com.calberio.feature.schedules.common.data.samples.DisruptionSamples
import com.calberio.feature.schedules.common.data.samples.KtuluSamples
import com.calberio.feature.schedules.common.data.samples.ScheduleSamples
import com.calberio.feature.schedules.common.data.toLineFeature
import com.calberio.ktulu.schedules.model.DateTime
import com.ncapdevi.fragnav.NavigationFragment
import com.soywiz.klock.TimeSpan
import java.util.Date
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal object ComposableSingletons {
    object FavoriteLineWidgetKt {
        /**
         * Uses the more_info string resource as the content description, so the icon has an
         * accessible label; the FavoriteStopWidgetKt copy is identical.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringResource(id = R.string.more_info)
            )
        }

        /**
         * flowOf() with no arguments completes without emitting, so this widget never receives a
         * disruption result, and showErrorState stays false. remember keeps the same showSubMenu
         * state across recompositions.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            FavoriteLineWidget(
                line = ScheduleSamples.lines.first(),
                disruptionsFlow = flowOf(),
                elementIdInParentCollection = "favorite-line-widget-preview",
                showSubMenu = remember { mutableStateOf(false) },
                showErrorState = flowOf(false)
            )
                .ComposableItem(PaddingValues(), NavigationFragment())
        }

        internal val `lambda-3`: @Composable () -> Unit = {
            FavoriteLineWidget(
                line = ScheduleSamples.lines.first(),
                // Alternates between no disruption (3 s) and a sample disruption (5 s)
                disruptionsFlow = flow {
                    // Emitting an empty success first puts the widget in the no-disruption state
                    // before the first delay.
                    emit(Result.success(listOf()))
                    delay(3000)
                    // The loop never ends, so this flow never completes. It runs only while
                    // collected, and each delay is a point where cancelling the collector stops
                    // it.
                    while (true) {
                        // impactedLines holds the id of the same first sample line that is passed
                        // as line, so the disruption applies to the displayed line.
                        emit(
                            Result.success(
                                listOf(
                                    DisruptionSamples.ktuluDisruption(
                                        impactedLines = listOf(ScheduleSamples.lines.first().id),
                                        messages = listOf("Disruption!")
                                    )
                                )
                            )
                        )
                        delay(5000)
                        // Clears the disruption again. Timeline: empty at 0 s, disruption at 3 s,
                        // empty at 8 s, disruption at 11 s, repeating every 8 s.
                        emit(Result.success(listOf()))
                        delay(3000)
                    }
                },
                elementIdInParentCollection = "favorite-line-widget-preview",
                showSubMenu = remember { mutableStateOf(false) },
                showErrorState = flowOf(false)
            )
                .ComposableItem(PaddingValues(), NavigationFragment())
        }
    }

    object FavoriteStopWidgetKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringResource(id = R.string.more_info)
            )
        }

        /**
         * The departure time is klock's current time plus a 300000 ms TimeSpan, converted to a
         * java.util.Date through unixMillisLong. It is computed whenever this lambda runs.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            val line = KtuluSamples.line().toLineFeature(isFavorite = false)
            // A single base schedule five minutes from now
            val dateTimes = listOf(
                com.calberio.feature.schedules.common.data.DateTime(
                    DateTime.DataFreshness.BASE_SCHEDULES,
                    Date(
                        (com.soywiz.klock.DateTime.now() +
                            TimeSpan(5.minutes.inWholeMilliseconds.toDouble())).unixMillisLong
                    ),
                    null,
                    emptyList(),
                    null
                )
            )
            val schedules = flowOf(
                FavoriteStopWidget.NextDeparture.Data(
                    items = listOf(
                        FavoriteStopWidget.NextDeparture.Data.Item.LineSchedules(
                            stopPointId = "1",
                            line = line,
                            schedules = Schedules.StopPoint(
                                dateTimes = dateTimes
                            )
                        )
                    ),
                    loading = false
                )
            )
            Column(verticalArrangement = Arrangement.Top) {
                // The single LineSchedules item is built with loading = false. Its stopPointId "1"
                // and the widget id "12" are separate literals with no link between them.
                FavoriteStopWidget(
                    id = "12",
                    title = "Title",
                    nextDeparture = schedules
                )
                    .ComposableItem(PaddingValues(), NavigationFragment())
            }
        }
    }
}

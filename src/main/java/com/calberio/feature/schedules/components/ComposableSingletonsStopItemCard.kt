/*
 * Holds shared composable content for stop item cards. One lambda draws a small all-departures
 * label for a row slot. Another draws a sample StopItemCard for a placeholder stop with two
 * realtime departures and callbacks that do nothing. The third draws that sample on a
 * BackgroundSurface by calling it. Departure times are offsets from the clock reading taken when
 * the stop lambda runs, so they stay ahead of that moment.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.calberio.design.compose.ui.BackgroundSurface
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.DateTime
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.Schedules
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.DateTime.DataFreshness
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal object ComposableSingletonsStopItemCard {
    /**
     * The font size is fixed at 12 sp rather than taken from a theme text style.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.schedules_all_departures),
            fontSize = 12.sp,
        )
    }
    /**
     * stop is a lambda, so each call builds a new Line.Stop, with new Date values read from the
     * clock at that moment.
     */
    val lambda2: @Composable () -> Unit = {
        StopItemCard(
            stop = {
                Line.Stop(
                    id = "",
                    name = "Stop name",
                    latLng = LatLng(
                        latitude = 0.0,
                        longitude = 0.0,
                    ),
                    schedules = Schedules.Line(
                        listOf(
                            DateTime(
                                DataFreshness.REALTIME,
                                Date().apply {
                                    // Ten minutes converts to 600000 ms, so a clock reading of T
                                    // milliseconds becomes T + 600000.
                                    time += 10.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                                },
                                "a",
                                listOf("a"),
                                null,
                            ),
                            DateTime(
                                DataFreshness.REALTIME,
                                Date().apply {
                                    // Twelve minutes adds 720000 ms, which puts this departure
                                    // 120000 ms (two minutes) after the first and keeps the list
                                    // in time order.
                                    time += 12.toDuration(DurationUnit.MINUTES).inWholeMilliseconds
                                },
                                "a",
                                listOf("a"),
                                null,
                            ),
                        ),
                        null,
                    ),
                    hasWheelchairBoarding = true,
                    isDeparture = false,
                    isArrival = false,
                )
            },
            onCardClicked = {
            },
            onGoToSchedulesClicked = {
            },
        )
    }
    val lambda3: @Composable () -> Unit = {
        BackgroundSurface {
            // Reuses the sample card above, so both variants show the same stop and departures.
            lambda2()
        }
    }
}

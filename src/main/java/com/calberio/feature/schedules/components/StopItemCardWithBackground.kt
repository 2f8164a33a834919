/*
 * Renders a StopItemCard inside BackgroundSurface with one fixed sample stop and click handlers
 * that do nothing, so the card can be viewed without real data. The stop has an empty departure
 * list and the message mapped from NO_DEPARTURE_THIS_DAY at the hour time scale.
 */
package com.calberio.feature.schedules.components

import androidx.compose.runtime.Composable

import com.calberio.design.compose.ui.BackgroundSurface
import com.calberio.feature.schedules.common.TimeScale
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.Schedules
import com.calberio.feature.schedules.common.toErrorMessageRes
import com.calberio.ktulu.core.model.location.LatLng
import com.calberio.ktulu.schedules.model.Information
import com.calberio.model.core.data.type.StringResource

@DefaultSystemUiModePreviews
@Composable
internal fun StopItemCardWithBackground() {
    // The stop is passed as a lambda that builds a new Line.Stop. Because toErrorMessageRes can
    // return null, the ?.let leaves informationMessage null instead of wrapping a missing
    // resource.
    BackgroundSurface(
        content = {
            StopItemCard(
                stop = {
                    Line.Stop(
                        id = "",
                        name = "Stop name",
                        latLng = LatLng(0.0, 0.0),
                        schedules = Schedules.Line(
                            dateTimes = emptyList(),
                            informationMessage = Information.NO_DEPARTURE_THIS_DAY.toErrorMessageRes(TimeScale.Hour)
                                ?.let { StringResource(it) },
                        ),
                        hasWheelchairBoarding = true,
                        isDeparture = false,
                        isArrival = false,
                    )
                },
                onCardClicked = { },
                onGoToSchedulesClicked = { }
            )
        }
    )
}

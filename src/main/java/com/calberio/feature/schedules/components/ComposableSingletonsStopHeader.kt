/*
 * Holds shared composable content for the stop header. One lambda draws a filter icon for a box
 * slot. Another draws a sample StopHeader built from fixed placeholder data with callbacks that do
 * nothing. The third draws that same sample on a BackgroundSurface by calling the second, so the
 * sample is defined only once.
 */
package com.calberio.feature.schedules.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calberio.design.compose.ui.BackgroundSurface
import com.calberio.design.compose.util.getInstantColors
import com.calberio.feature.schedules.R
import com.calberio.feature.schedules.common.data.FilterableLine
import com.calberio.feature.schedules.common.data.StopPoint
import com.calberio.ktulu.schedules.model.Mode
import com.calberio.maps.model.LatLng

internal object ComposableSingletonsStopHeader {
    /**
     * The tint is read from the theme's instant colors, so the icon follows the current theme, and
     * the content description comes from a string resource.
     */
    val lambda1: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_schedules_filter),
            contentDescription = stringResource(R.string.schedules_stoppoint_filter),
            tint = MaterialTheme.getInstantColors().secondary,
        )
    }
    /**
     * The sample stop has an empty id, coordinates of 0.0, 0.0, no commercial mode and no
     * distance, and it is marked as a favorite; every callback passed here ignores its arguments.
     */
    val lambda2: @Composable () -> Unit = {
        StopHeader(
            stop = StopPoint(
                id = "",
                name = "stoppoint name",
                latLng = LatLng(
                    latitude = 0.0,
                    longitude = 0.0,
                ),
                hasWheelchairBoarding = false,
                mode = Mode.BUS,
                commercialMode = null,
                actions = emptyList(),
                isFavorite = true,
                distanceInM = null,
            ),
            favoriteClicked = { _, _ ->
            },
            isLineFilterVisible = remember {
                // remember keeps this state across recompositions of lambda2, and its starting
                // value is false, so the filter-visibility flag begins off; the lines list passed
                // below is empty.
                mutableStateOf(false)
            },
            onLineFilterVisibilityChanged = {
            },
            onAccessibilityClicked = {
            },
            lines = emptyList<FilterableLine>(),
        )
    }
    val lambda3: @Composable () -> Unit = {
        BackgroundSurface {
            // Calls the sample above instead of building a second StopHeader, so both variants
            // show the same content and differ only in the surface.
            lambda2()
        }
    }
}

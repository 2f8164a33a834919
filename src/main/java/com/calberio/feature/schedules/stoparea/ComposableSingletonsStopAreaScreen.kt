package com.calberio.feature.schedules.stoparea

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.calberio.feature.schedules.common.data.samples.CommonSamples
import com.calberio.feature.schedules.line.ui.MapState
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes

/**
 * Empty map overlay content, receives the action to run.
 */
internal val emptyMapOverlayContent: @Composable BoxScope.(() -> Unit) -> Unit = {}

/**
 * Empty map content.
 */
internal val emptyMapContent: @Composable BoxScope.() -> Unit = {}

/**
 * Sample stop area screen used for previews.
 */
internal val stopAreaScreenPreviewContent: @Composable () -> Unit = {
    val stopArea = Place.StopArea(
        "1",
        null,
        LatLng(45.0, 12.0),
        2835,
        "Test",
        emptyList(),
        "Chez tonton",
        null,
        Modes.AERIALLIFT,
        null,
        "Paris",
        listOf(CommonSamples.line(), CommonSamples.line(), CommonSamples.line()),
        emptyList(),
        emptyList()
    )
    val mapState = MapState(zoomBounds = LatLngBounds(LatLng(40.0, 12.0), LatLng(41.0, 13.0)))
    StopAreaScreen(StopAreaViewState(stopArea, mapState), emptyMap(), {}, {}, {}, {})
}

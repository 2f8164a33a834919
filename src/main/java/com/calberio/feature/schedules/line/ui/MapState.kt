/*
 * What the line map shows: line color, shapes as strings and as decoded point lists, stop points,
 * marker icons keyed by string, optional camera bounds, position and zoom, and the loading value
 * set by LineViewModel.
 */
package com.calberio.feature.schedules.line.ui

import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds

data class MapState(
    val lineColor: Int? = null,
    val shapes: List<String> = emptyList(),
    val decodedShapes: List<List<LatLng>> = emptyList(),
    val stops: List<MapStopPoint> = emptyList(),
    val zoomBounds: LatLngBounds? = null,
    val zoomPosition: LatLng? = null,
    val markerIcons: Map<String, MapMarkerIcon> = emptyMap(),
    val zoomLevel: Float? = null,
    val loading: Boolean? = null,
    val doNotAnimatePositionChanges: Boolean = false
)

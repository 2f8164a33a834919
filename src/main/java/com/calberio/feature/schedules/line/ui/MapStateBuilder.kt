/*
 * Builds the map UI state for a line from the selected direction. The direction's encoded shapes
 * are decoded into point lists, its stops become map points, and the line color comes from the
 * loaded Store data. The bounds and marker icons are passed through as given.
 */
package com.calberio.feature.schedules.line.ui

import com.dropbox.android.external.store4.StoreResponse
import com.calberio.feature.schedules.common.data.ImmutableLatLng
import com.calberio.feature.schedules.common.data.Line
import com.calberio.feature.schedules.common.data.LineWithDirection
import com.calberio.feature.schedules.common.data.MapStopPoint
import com.calberio.log.Timber
import com.calberio.maps.PolyUtil
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds

internal fun buildMapState(
    result: StoreResponse<Result<LineWithDirection>>,
    favorite: Boolean,
    currentDirection: Line.Direction?,
    currentLatLngBounds: LatLngBounds?,
    iconMap: Map<String, MapMarkerIcon>,
): MapState {
    val currentShapes = currentDirection?.shapes.orEmpty()
    // Each shape is decoded on its own, and mapNotNull drops any shape that fails to decode after
    // logging it. The other shapes still draw, so decodedShapes can be shorter than shapes.
    val polylines: List<List<LatLng>> = currentShapes.mapNotNull { polyline ->
        val points = try {
            PolyUtil.decode(polyline)
        } catch (e: Exception) {
            Timber.tag(String::class.simpleName ?: "Unknown").e(e, polyline)
            null
        }
        points
    }
    polylines.bearingForStartIcon()
    polylines.bearingForLastIcon()
    // The color is null while the response has no data or holds a failed Result.
    val colorResponse = result.dataOrNull()?.getOrNull()
    val newMapUiState =
        MapState(
            lineColor = colorResponse?.line?.color,
            shapes = currentShapes,
            decodedShapes = polylines,
            stops = currentDirection?.stops.orEmpty().map {
                MapStopPoint(
                    id = it.id,
                    name = it.name,
                    latLng = ImmutableLatLng(
                        LatLng(
                            latitude = it.latLng.latitude,
                            longitude = it.latLng.longitude,
                        ),
                    ),
                )
            },
            zoomBounds = currentLatLngBounds,
            markerIcons = iconMap,
        )
    return newMapUiState
}

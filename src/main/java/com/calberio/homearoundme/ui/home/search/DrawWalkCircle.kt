/*
 * Unpacks a style, layer and location triple and passes them to the delegate's walk-circle
 * drawing, converting the location into a map LatLng.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.location.model.Location
import com.calberio.maps.model.LatLng
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle

private suspend fun ProximityV2MapDelegate.drawWalkCircle(
    fragmentContext: Context,
    viewModel: HomeMapViewModel,
    triple: Triple<MapStyle, MapLayer, Location>,
) {
    val (style, layer, location) = triple
    drawWalkCircleRadius(
        context = fragmentContext,
        enable = (layer == MapLayer.WALKRADIUS),
        style = style,
        position = LatLng(
            latitude = location.latitude,
            longitude = location.longitude
        ),
        viewModel = viewModel,
    )
}

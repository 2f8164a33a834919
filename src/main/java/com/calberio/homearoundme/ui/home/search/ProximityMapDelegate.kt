/*
 * Contract for the map side of the proximity feature. Implementations decide whether new brand
 * polygons may be drawn, push data into a HomeMapViewModel, react to the map settling and to mode
 * changes, supply fixed polylines and polygons, and expose the geocoded position as a Flow.
 */
package com.calberio.homearoundme.ui.home.search

import android.content.Context
import android.location.Address
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.Polygon
import com.calberio.maps.model.Polyline
import kotlinx.coroutines.flow.Flow

/**
 * Specifics like user interaction or result display are implemented in variant specific implementations of this delegate.
 */
interface ProximityMapDelegate {
    fun allowsDrawingNewBrandPolygons(): Boolean
    fun emitToMap(viewModel: HomeMapViewModel, fragmentContext: Context)
    fun mapSettled(where: LatLng)
    fun onAroundMeModeChanged(mode: HomeMode, viewModel: HomeMapViewModel)
    fun cleanup()
    fun staticShapes(): List<Polyline>
    fun staticPolygons(): List<Polygon>
    val currentGeocodedPosition: Flow<Address?>
}

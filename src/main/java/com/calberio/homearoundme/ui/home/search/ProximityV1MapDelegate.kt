/*
 * Minimal proximity delegate: it allows brand polygons, does nothing on emit, settle or cleanup,
 * returns no static shapes and exposes a position flow that emits nothing.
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
import kotlinx.coroutines.flow.flowOf

internal class ProximityV1MapDelegate : ProximityMapDelegate {

    override fun allowsDrawingNewBrandPolygons() = true
    override fun emitToMap(viewModel: HomeMapViewModel, fragmentContext: Context) {}
    override fun mapSettled(where: LatLng) {}
    override fun cleanup() {}
    /**
     * flowOf() with no arguments completes at once without a value, so collectors receive no
     * Address.
     */
    override val currentGeocodedPosition: Flow<Address?> = flowOf()

    override fun staticPolygons() = emptyList<Polygon>()
    override fun staticShapes() = emptyList<Polyline>()
    private val showsWarningWhenZoomedOutTooFar = true

    /**
     * Only entering AROUND_ME clears the map polygon; START and the detail mode leave it in place.
     */
    override fun onAroundMeModeChanged(mode: HomeMode, viewModel: HomeMapViewModel) {
        when (mode) {
            HomeMode.AROUND_ME -> viewModel.removePolygon()
            HomeMode.START -> {}
            HomeMode.AROUND_ME_DETAIL -> {}
        }
    }
}

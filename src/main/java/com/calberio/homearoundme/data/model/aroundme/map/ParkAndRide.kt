/*
 * Map item for a park-and-ride site with a fixed colour, icon and filter type. Only the
 * constructor values count in data-class equality, because the three getters are worked out again
 * on each read.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.R.drawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class ParkAndRide(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {
    override val colorRes: Int get() = color.mode_parkandride
    override val iconRes: Int get() = drawable.ic_mode_parkandride
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.ParkAndRide::class.java
}

/*
 * Map item for a ride-sharing station with fixed colour and icon resources and the
 * RideSharingStation filter type. Categories default to an empty list, and the getters are left
 * out of data-class equality and copy.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.R.drawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class RideSharingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {
    override val colorRes: Int get() = color.mode_ridesharingstation
    override val iconRes: Int get() = drawable.ic_mode_ridesharing_station
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.RideSharingStation::class.java
}

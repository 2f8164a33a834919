/*
 * Represents a kick-scooter station as a map item with a fixed kick-scooter color and icon. Only
 * id, position, operator and categories vary, and categories default to an empty list.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.R
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class KickScooterStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {

    override val colorRes: Int get() = color.mode_kickscooter
    override val iconRes: Int get() = R.drawable.ic_mode_kickscooter
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.KickScooterStation::class.java
}

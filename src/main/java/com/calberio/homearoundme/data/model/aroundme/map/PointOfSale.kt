/*
 * Map item for a point of sale with a fixed colour, icon and ProximityFilters type. The getters
 * hold no state, so two instances with equal id, position, brand and categories compare equal.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.R.drawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class PointOfSale(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {
    override val colorRes: Int get() = color.poi_point_of_sale
    override val iconRes: Int get() = drawable.ic_point_of_sale_black_24dp
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.PointOfSale::class.java
}

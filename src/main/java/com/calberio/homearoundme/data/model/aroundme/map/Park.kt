/*
 * Describes a park pin for the map: id, position, optional operator and categories come from the
 * caller, while icon, color and filter type are the same for every park.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.R.drawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class Park(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {

    override val iconRes: Int = drawable.ic_mode_park

    override val colorRes: Int = color.mode_park

    /**
     * The Park filter type's class object, not an instance, is what identifies the filter.
     */
    override val type: Class<out ProximityFilters.Type> = ProximityFilters.Type.Park::class.java
}

/*
 * Describes a disruption location as a map item with a fixed roadblock color, roadwork icon and
 * DisruptionPlace filter type, so only id, position, operator and categories differ between
 * instances.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.homearoundme.R
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class DisruptionPlace(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {

    override val colorRes: Int get() = R.color.around_me_roadblock_color
    override val iconRes: Int get() = R.drawable.ic_roadwork
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.DisruptionPlace::class.java
}

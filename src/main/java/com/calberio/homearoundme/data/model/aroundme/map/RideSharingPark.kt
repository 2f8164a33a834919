/*
 * Map item for a ride-sharing park. Icon and colour are looked up from the RIDESHARINGPARK mode on
 * every read, and the type getter ties it to the RideSharingPark filter type.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

data class RideSharingPark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {

    /**
     * Reading iconRes throws if getDrawable returns null for this mode, because of the !!.
     */
    override val iconRes: Int get() = Modes.RIDESHARINGPARK.getDrawable()!!
    override val colorRes: Int get() = Modes.RIDESHARINGPARK.getColorRes(color.black)
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.RideSharingPark::class.java
}

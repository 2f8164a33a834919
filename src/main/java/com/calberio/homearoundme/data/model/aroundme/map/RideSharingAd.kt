/*
 * Map item for a ride-sharing ad whose icon and colour come from the RIDESHARING mode through
 * transport extensions. They are computed on every read rather than stored in the data class.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

data class RideSharingAd(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem() {

    /**
     * The !! throws when the mode yields no drawable.
     */
    override val iconRes: Int get() = Modes.RIDESHARING.getDrawable()!!
    override val colorRes: Int get() = Modes.RIDESHARING.getColorRes(color.black)
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.RideSharingAd::class.java
}

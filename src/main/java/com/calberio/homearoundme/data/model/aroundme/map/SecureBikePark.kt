/*
 * Models a secure bike park as a map item that around-me code can handle as a moded item, carrying
 * its id, position, operator and filter categories. Color, icon and filter type are getters
 * computed on each read, so they are not constructor properties and take no part in the data
 * class's equals, hashCode or copy.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.design.R
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.core.R as CoreR

data class SecureBikePark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override val mode: Modes = Modes.SECUREBIKEPARK,
    override val modeImageName: String? = null
) : MapItem(), AroundMeItem.Modded {

    /**
     * Uses Modes.SECUREBIKEPARK rather than the mode property, so building one with another mode
     * leaves its color and icon unchanged.
     */
    @get:ColorRes
    override val colorRes: Int
        get() = Modes.SECUREBIKEPARK.getColorRes(R.color.mode_secure_bike_park)

    /**
     * getDrawable() can return null, in which case the core secure bike park icon is used.
     */
    @get:DrawableRes
    override val iconRes: Int
        get() = Modes.SECUREBIKEPARK.getDrawable() ?: CoreR.drawable.ic_mode_secure_bike_park
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.SecureBikePark::class.java
}

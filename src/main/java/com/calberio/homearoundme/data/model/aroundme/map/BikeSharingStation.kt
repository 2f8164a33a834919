/*
 * Models a bike sharing station as a map item that also carries a transport mode through
 * AroundMeItem.Modded. Only the constructor properties are stored and compared. The color and icon
 * are looked up through Modes.BIKESHARINGSTATION on every read, with bundled resources as the
 * fallback.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import com.calberio.core.R.drawable
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.design.R.color
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

data class BikeSharingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override val mode: Modes = Modes.BIKESHARINGSTATION,
    override val modeImageName: String? = null,
) : MapItem(), AroundMeItem.Modded {

    /**
     * Returns the Class object of the filter type, not an instance of it.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.BikeSharingStation::class.java

    @get:ColorRes
    override val colorRes: Int
        get() {
            // Uses the fixed Modes.BIKESHARINGSTATION constant, not the mode property, so a mode
            // overridden in the constructor does not affect the color.
            return Modes.BIKESHARINGSTATION.getColorRes(color.mode_bikesharingstation)
        }

    /**
     * When getDrawable returns null, the bundled bike sharing icon is used instead.
     */
    override val iconRes: Int
        get() = Modes.BIKESHARINGSTATION.getDrawable() ?: drawable.ic_mode_bikesharingstation
}

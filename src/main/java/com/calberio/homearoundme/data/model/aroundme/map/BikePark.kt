/*
 * Models a bike park as a map item that also carries a transport mode through AroundMeItem.Modded.
 * Data-class equality and copy use only the six constructor properties; the filter type, color and
 * icon are computed on each read.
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

data class BikePark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override val mode: Modes = Modes.BIKEPARK,
    override val modeImageName: String? = null,
) : MapItem(), AroundMeItem.Modded {

    /**
     * Returns the Class object of the filter type, not an instance of it.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.BikePark::class.java

    @get:ColorRes
    override val colorRes: Int
        get() {
            // Reads Modes.BIKEPARK rather than the mode property, so passing a different mode to
            // the constructor leaves the color unchanged.
            return Modes.BIKEPARK.getColorRes(color.mode_bike_park)
        }

    /**
     * Falls back to the bike park drawable when getDrawable returns null for this mode.
     */
    override val iconRes: Int
        get() = Modes.BIKEPARK.getDrawable() ?: drawable.ic_mode_bike_park
}

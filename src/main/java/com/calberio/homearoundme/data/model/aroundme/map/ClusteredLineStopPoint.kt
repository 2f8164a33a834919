/*
 * Models a clustered line stop as a map item whose mode and mode image name must be given at
 * construction, with no defaults. Unlike the single-mode items, its color and icon follow whatever
 * mode the instance holds. Equality and copy use all six constructor properties.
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

data class ClusteredLineStopPoint(
    override val id: String,
    override val latLng: LatLng,
    override val mode: Modes,
    override val modeImageName: String?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
) : MapItem(), AroundMeItem.Modded {

    /**
     * Returns the Class object of the filter type, not an instance of it.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.ClusteredLineStopPoint::class.java

    @get:ColorRes
    override val colorRes: Int
        get() {
            // Uses the instance's mode property, so stops of different modes get different colors;
            // color.black is passed to getColorRes along with it.
            return mode.getColorRes(color.black)
        }

    /**
     * Also follows the mode property; when getDrawable returns null for that mode, the bus
     * drawable is used.
     */
    override val iconRes: Int
        get() {
            //Not always a bus but the default Icon is the bus
            return mode.getDrawable() ?: drawable.ic_mode_bus
        }
}

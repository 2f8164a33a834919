/*
 * Represents a free-floating vehicle whose marker color and icon both come from its transport
 * mode. Implementing Modded makes clustering require a ClusterLevel that lists this mode.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.R
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.design.R.color
import com.calberio.feature.interop.homearoundme.model.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

data class FreeFloatingVehicle(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val mode: Modes,
    override val modeImageName: String?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(), AroundMeItem.Modded {

    override val colorRes: Int get() = mode.getColorRes(color.black)
    /**
     * The bus drawable is used whenever the mode has no drawable of its own, that is when
     * getDrawable returns null.
     */
    override val iconRes: Int get() = mode.getDrawable() ?: R.drawable.ic_mode_bus
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.FreeFloatingVehicle::class.java
}

/*
 * Models a stop point as a map item whose color and icon follow its transport mode, and whose type
 * is ProximityFilters.Type.StopPoint. It mirrors StopArea, except that categories have no default
 * and must always be supplied.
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

data class StopPoint(
    override val id: String,
    override val latLng: LatLng,
    override val mode: Modes,
    override val modeImageName: String?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category>
) : MapItem(), AroundMeItem.Modded {

    /**
     * Derived from mode on every read, passing black as the argument to getColorRes.
     */
    @get:ColorRes
    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    /**
     * A mode with no drawable makes getDrawable() return null, so the core bus icon is used.
     */
    @get:DrawableRes
    override val iconRes: Int
        get() = mode.getDrawable() ?: CoreR.drawable.ic_mode_bus

    /**
     * This type separates stop points from stop areas, whose other fields match.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.StopPoint::class.java
}

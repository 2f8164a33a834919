/*
 * Models an electric vehicle charging station as a map item. The filter type, color and icon are
 * fixed for every instance. Only the constructor properties take part in equality.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.R.drawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class ChargingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
) : MapItem() {

    /**
     * Returns the Class object of the filter type, not an instance of it.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.ChargingStation::class.java

    override val colorRes: Int
        get() {
            return color.mode_charging_station
        }

    /**
     * Returns the generic charging station drawable for every instance.
     */
    override val iconRes: Int
        get() = drawable.ic_charging_station_24dp
}

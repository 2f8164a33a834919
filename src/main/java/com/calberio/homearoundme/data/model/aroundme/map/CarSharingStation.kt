/*
 * Models a car sharing station as a map item with no transport mode. The color and icon come
 * straight from fixed resources. Equality and copy use only the four constructor properties.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import com.calberio.core.R.drawable
import com.calberio.design.R.color
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class CarSharingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
) : MapItem() {

    /**
     * Returns the Class object of the filter type, not an instance of it.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.CarSharingStation::class.java

    @get:ColorRes
    override val colorRes: Int
        get() {
            return color.mode_carsharingstation
        }

    /**
     * Returns the same drawable for every instance, whatever the brand or categories.
     */
    override val iconRes: Int
        get() = drawable.ic_mode_carsharingstation
}

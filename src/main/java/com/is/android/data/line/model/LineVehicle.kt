/*
 * Represents a vehicle on a line as an outward or return variant, each with an id, a map position
 * and a bear value.
 */
package com.`is`.android.data.line.model

import com.calberio.maps.model.LatLng

sealed class LineVehicle {

    abstract val id: String

    abstract val latLng: LatLng

    abstract val bear: Int

    data class Outward(
        override val id: String,
        override val latLng: LatLng,
        override val bear: Int
    ) : LineVehicle()

    data class Return(
        override val id: String,
        override val latLng: LatLng,
        override val bear: Int
    ) : LineVehicle()
}

/*
 * Models one direction of a line as an outward or return variant, each carrying a display name,
 * shape strings and its stops with map positions.
 */
package com.`is`.android.data.line.model

import com.calberio.maps.model.LatLng

sealed class LineStop {

    abstract val name: String

    abstract val shapes: List<String>

    abstract val stops: List<Stop>

    data class Stop(

        val id: String,

        val name: String,

        val position: LatLng
    )

    data class Outward(
        override val name: String,
        override val shapes: List<String>,
        override val stops: List<Stop>
    ) : LineStop()

    /**
     * Return mirrors Outward field for field; only the subtype tells the two directions apart.
     */
    data class Return(
        override val name: String,
        override val shapes: List<String>,
        override val stops: List<Stop>
    ) : LineStop()
}

/*
 * Describes one step of a path from JSON; direction, name, length and duration have no default,
 * while the start coordinate, instruction and id do.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Path(
    @SerializedName("direction") val direction: Int,
    @SerializedName("name") val name: String,
    @SerializedName("length") val length: Int,
    @SerializedName("duration") val duration: Int,
    @SerializedName("instruction_start_coordinate") val instructionStartCoordinate: Coord? = null,
    @SerializedName("instruction") val instruction: String = "",
    @SerializedName("id") val id: Int = -1
)

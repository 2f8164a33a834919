/*
 * Pairs an integer distance from the start with an integer elevation, both read by Gson from
 * snake_case JSON keys.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Elevation(
        @SerializedName("distance_from_start")
        val distanceFromStart: Int,
        @SerializedName("elevation")
        val elevation: Int
)

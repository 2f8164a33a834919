/*
 * Holds one integer distance per travel mode, each filled by Gson from the JSON key named in its
 * annotation.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Distances(
        @SerializedName("taxi")
        val taxi: Int,
        @SerializedName("car")
        val car: Int,
        @SerializedName("walking")
        val walking: Int,
        @SerializedName("bike")
        val bike: Int,
        @SerializedName("ridesharing")
        val ridesharing: Int
)

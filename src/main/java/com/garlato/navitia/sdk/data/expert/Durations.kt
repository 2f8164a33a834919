/*
 * Holds one integer duration per travel mode plus a total, each filled by Gson from its annotated
 * JSON key; nothing here checks total against the modes.
 */
package com.garlato.navitia.sdk.data.expert

import com.google.gson.annotations.SerializedName

data class Durations(
        @SerializedName("taxi")
        val taxi: Int,
        @SerializedName("walking")
        val walking: Int,
        @SerializedName("car")
        val car: Int,
        @SerializedName("ridesharing")
        val ridesharing: Int,
        @SerializedName("bike")
        val bike: Int,
        @SerializedName("total")
        val total: Int
)

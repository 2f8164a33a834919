/*
 * Pairs a passenger type with its count; both fields are required.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class Passenger(
    @SerializedName("type") val type: String,
    @SerializedName("count") val count: Int,
)

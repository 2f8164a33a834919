/*
 * Carries a latitude and longitude pair as a request body.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class UserPositionBodyRequest(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)

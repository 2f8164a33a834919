/*
 * Holds the park-and-ride entries under the parkAndRides key, empty by default.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class ParkAndRidesResponse(
    @SerializedName(
        value = "parkAndRides"
    )
    val parkAndRides: List<ParkAndRideResponse> = listOf()
)

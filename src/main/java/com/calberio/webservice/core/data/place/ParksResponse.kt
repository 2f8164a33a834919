/*
 * Holds the park entries under the parks key, empty by default.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class ParksResponse(
    @SerializedName(
        value = "parks"
    )
    val parks: List<ParkResponse> = listOf()
)

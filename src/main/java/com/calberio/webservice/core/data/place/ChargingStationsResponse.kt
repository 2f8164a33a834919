/*
 * Gson response body wrapping the station list, which stays empty when the key is absent.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class ChargingStationsResponse(
    @SerializedName("chargingStations")
    val chargingStations: List<ChargingStationResponse> = listOf()
)

/*
 * Gson wrapper that holds the station list under the kickScooterStations key.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class KickScooterStationsResponse(
    @SerializedName("kickScooterStations") val kickScooterStations: List<KickScooterStationResponse> = listOf()
)

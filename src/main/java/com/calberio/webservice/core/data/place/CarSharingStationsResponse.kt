/*
 * Gson wrapper that holds the station list under carSharingStations, defaulting to an empty list.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class CarSharingStationsResponse(
    @SerializedName("carSharingStations") val carSharingStations: List<CarSharingStationResponse> = emptyList()
)

/*
 * Holds the list of ride-sharing station responses under the "rideSharingStations" key, which
 * defaults to empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class RideSharingStationsResponse(
    @SerializedName("rideSharingStations") val rideSharingStations: List<RideSharingStationResponse> = listOf()
)

package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * La réponse complète récupérée de l'api.
 */
data class BikeSharingStationsResponse(
        @SerializedName("bikeSharingStations")
        val bikeSharingStations: List<BikeSharingStationResponse> = emptyList()
)

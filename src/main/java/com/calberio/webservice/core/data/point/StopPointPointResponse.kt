/*
 * Holds a stop point as Gson reads it from JSON, with each field bound to its key; every field is
 * nullable, and toStopPointPoint decides which ones are required.
 */
package com.calberio.webservice.core.data.point

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.CommercialModeResponse

data class StopPointPointResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lon") val lon: Double? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("commercialMode") val commercialMode: CommercialModeResponse? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
)

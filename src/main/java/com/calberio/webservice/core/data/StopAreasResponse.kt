/*
 * Gson wrapper for a list of stop areas, empty when the key is absent.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class StopAreasResponse(
    @SerializedName("stopAreas") val stopAreas: List<StopAreaResponse> = listOf()
)

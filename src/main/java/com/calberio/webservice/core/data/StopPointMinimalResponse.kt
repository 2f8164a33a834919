/*
 * Gson-mapped minimal stop point entry with direction, stop point id and destination, each
 * nullable.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class StopPointMinimalResponse(
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("stopPointsId") val stopPointsId: String? = null,
    @SerializedName("destination") val destination: String? = null
)

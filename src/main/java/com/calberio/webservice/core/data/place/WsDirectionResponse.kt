/*
 * Gson-mapped pair of optional strings, direction and display, each null when absent.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsDirectionResponse(
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("display") val display: String? = null
)

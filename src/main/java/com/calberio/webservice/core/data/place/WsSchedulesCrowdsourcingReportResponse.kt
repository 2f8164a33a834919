/*
 * Gson holder for a crowdsourced report carrying one nullable congestion integer.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsSchedulesCrowdsourcingReportResponse(
	@SerializedName("congestion") val congestionRating: Int? = null
)

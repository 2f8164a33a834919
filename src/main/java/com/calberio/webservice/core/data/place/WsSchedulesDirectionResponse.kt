/*
 * Gson model of one direction's schedule, holding the direction, its times and an optional
 * crowdsourced congestion report.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class WsSchedulesDirectionResponse(
	@SerializedName("direction") val direction: WsDirectionResponse? = null,
	@SerializedName("times") val times: List<WsSchedulesTimeResponse>? = listOf(),
	@SerializedName("crowdSourcingReport") val crowdsourcingReport: WsSchedulesCrowdsourcingReportResponse? = null
)

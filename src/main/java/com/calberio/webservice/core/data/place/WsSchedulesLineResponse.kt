/*
 * Gson model of one line's schedule at a stop area. It nests per-direction schedules and
 * line-tagged departures, and reuses the same time model at both levels.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

data class WsSchedulesLineResponse(
	@SerializedName("line") val line: LineResponse? = null,
	@SerializedName("type") val type: String? = null,
	@SerializedName("types") val types: List<String> = listOf(),
	@SerializedName("times") val times: List<WsSchedulesTimeResponse> = listOf(),
	@SerializedName("directions") val directions: List<WsSchedulesDirectionResponse> = listOf(),
	@SerializedName("directs") val directs: List<Any> = listOf(),
	@SerializedName("destinations") val destinations: List<Any> = listOf(),
	@SerializedName("departures") val departures: List<WsSchedulesLineTimeResponse> = listOf()
) {
	companion object Types
}

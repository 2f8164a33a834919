/*
 * Gson model of one stop area's schedules. It groups line schedules and line-tagged departures
 * with the stop area itself, and carries an optional error string beside them.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.StopAreaResponse

data class WsSchedulesStopArea(
	@SerializedName("error") val error: String? = null,
	@SerializedName("stopArea") val stopArea: StopAreaResponse? = null,
	@SerializedName("type") val type: String? = null,
	@SerializedName("types") val types: List<String>? = listOf(),
	@SerializedName("lines") val lines: List<WsSchedulesLineResponse>? = listOf(),
	@SerializedName("directs") val directs: List<Any>? = listOf(),
	@SerializedName("departures") val departures: List<WsSchedulesLineTimeResponse>? = listOf()
)

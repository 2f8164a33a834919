/*
 * Pairs one scheduled time with the line serving it, for departure lists.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.LineResponse

data class WsSchedulesLineTimeResponse(
	@SerializedName("line") val line: LineResponse? = null,
	@SerializedName("time") val time: WsSchedulesTimeResponse? = null
)

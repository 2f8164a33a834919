/*
 * Top-level schedules payload holding disruptions and per-stop-area schedules. Both lists are
 * nullable and default to empty.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.DisruptionResponse

data class WsSchedulesResponse(
	@SerializedName("disruptions") val disruptions: List<DisruptionResponse>? = listOf(),
	@SerializedName("stopAreas") val stopAreas: List<WsSchedulesStopArea>? = listOf()
)

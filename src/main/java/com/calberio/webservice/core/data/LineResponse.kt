/*
 * Holds one line record read from JSON by Gson, with each constructor property bound to the JSON
 * key in its SerializedName annotation, including nested code, disruption, commercial-mode,
 * direction, stop-point and action objects.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and a key missing
 * from the JSON leaves its property at null or an empty list. The JSON key stopPoints fills
 * stopPointsMinimal, and directions is the only list typed as nullable.
 */
data class LineResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lName") val lName: String? = null,
    @SerializedName("sName") val sName: String? = null,
    @SerializedName("imageTimestamp") val imageTimestamp: String? = null,
    @SerializedName("imageName") val imageName: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("codes") val codes: List<CodeResponse> = emptyList(),
    @SerializedName("color") val color: String? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("extId1") private val extId1: String? = null,
    @SerializedName("favoriteModes") val favoriteModes: List<String> = emptyList(),
    @SerializedName("mobilityFacilities") private val mobilityFacilities: MobilityFacilitiesResponse? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("scheduleSearchMode") private val scheduleSearchMode: String? = null,
    @SerializedName("scheduleSearchModes") val scheduleSearchModes: List<String> = emptyList(),
    @SerializedName("actions") private val actions: List<ActionResponse> = emptyList(),
    @SerializedName("hasCurrentDisruptions") private val hasCurrentDisruptions: Boolean? = null,
    @SerializedName("disruptions") val disruptions: DisruptionListInfoResponse? = null,
    @SerializedName("hasTwitter") val hasTwitter: Boolean? = null,
    @SerializedName("commercialMode") val commercialMode: CommercialModeResponse? = null,
    @SerializedName("directions") val directions: List<DirectionResponse>? = emptyList(),
    @SerializedName("stopPoints") val stopPointsMinimal: List<StopPointMinimalResponse> = emptyList()
)

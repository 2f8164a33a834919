/*
 * Describes one stop point as decoded from JSON by Gson, with each property bound to a key through
 * SerializedName. Scalar fields are nullable and list fields default to empty, so the class itself
 * requires no key; toStopPoint later asserts the ones it needs. Coordinates are read from either
 * "lat"/"lon" or "latitude"/"longitude". Nested codes, stop area, actions, commercial modes and
 * lines use their own response types, while timetableid and timetableinfo are typed Any and keep
 * whatever JSON value arrives.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse

/**
 * toStopPoint throws a NullPointerException when id, lat, lon or name is null, so those four are
 * required in practice even though they default to null here.
 */
data class StopPointResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("gisTypeId")
    val gisTypeId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName(
        value = "lat",
        alternate = ["latitude"]
    )
    val lat: Double? = null,
    @SerializedName(
        value = "lon",
        alternate = ["longitude"])
    val lon : Double? = null,
    @SerializedName("distance")
    val distance : Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("modes")
    val modes: List<String> = emptyList(),
    @SerializedName("codes")
    val codes: List<CodeResponse> = emptyList(),
    @SerializedName("stopArea")
    val stopArea: StopAreaResponse? = null,
    @SerializedName("audioinformation")
    val audioInformation: String? = null,
    @SerializedName("visualinformation")
    val visualInformation: String? = null,
    @SerializedName("wheelchairboarding")
    val wheelchairBoarding: String? = null,
    @SerializedName("haselevator")
    val haselevator: String? = null,
    @SerializedName("extid")
    val extid: String? = null,
    @SerializedName("timetableid")
    val timetableid: Any? = null,
    @SerializedName("realtime")
    val realtime: Int? = null,
    @SerializedName("timetableinfo")
    val timetableinfo: Any? = null,
    @SerializedName("actions")
    val actions : List<ActionResponse> = emptyList(),
    @SerializedName("description")
    val description : String? = null,
    @SerializedName("operatorId")
    val operatorId : String? = null,
    @SerializedName("stopareaid")
    val stopareaid : String? = null,
    @SerializedName("postalCode")
    val postalCode : String? = null,
    @SerializedName("commercialModes")
    val commercialModes : List<CommercialModeResponse> = emptyList(),
    @SerializedName("lines")
    val lines : List<LineResponse> = emptyList(),
)

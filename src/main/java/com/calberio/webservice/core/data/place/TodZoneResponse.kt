/*
 * Holds an on-demand zone as read from JSON by Gson, with every key named by @SerializedName.
 * Scalar fields are nullable and list fields default to empty in the constructor. The geometries
 * field is a GeoJSON string left unparsed here; toTodZone parses it and requires id, lName and
 * zoneColor to be present.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.actions.data.ActionResponse
import com.calberio.webservice.core.data.StopPointResponse

/**
 * The JSON key "sname" maps to sSame and "lname" to lName, and only lName is read by toTodZone.
 * feederStopPoints is typed List<Any>, so its elements keep whatever generic form Gson gives them.
 */
data class TodZoneResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("operatorId") val operatorId: String? = null,
    @SerializedName("geometries") val geometries: String? = null,
    @SerializedName("zoneColor") val zoneColor: String? = null,
    @SerializedName("opacity") val opacity: Float? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
    @SerializedName("booking") val bookingInfo: BookingInfo? = null,
    @SerializedName("feederStopPoints") val feederStopPoints: List<Any> = emptyList(),
    @SerializedName("sname") val sSame: String? = null,
    @SerializedName("lname") val lName: String? = null,
    @SerializedName("meetingPoints") val meetingPoints: List<StopPointResponse> = emptyList(),
    @SerializedName("dropOffPoints") val dropOffPoints: List<StopPointResponse> = emptyList(),
) {
    /**
     * Booking details under the "booking" key: message becomes the zone description and duration
     * becomes durationBeforeBooking.
     */
    data class BookingInfo(
        @SerializedName("url") val url: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("duration") val duration: Int? = null
    )
}

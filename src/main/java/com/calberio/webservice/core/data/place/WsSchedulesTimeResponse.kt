/*
 * Holds one schedule time entry for a stop point as read from JSON by Gson. Each property is bound
 * to its exact JSON key through @SerializedName, and key matching is case-sensitive, so the
 * longitude field reads only the key "stopPointlon".
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor.
 * A key missing from the payload leaves its property null, and the numbers use boxed Long, Int and
 * Double so that a missing value differs from zero.
 */
data class WsSchedulesTimeResponse(
    @SerializedName("businessDate")
    val businessDate: String? = null,
    @SerializedName("vehicleJourneyId")
    val vehicleJourneyId: String? = null,
    @SerializedName("vehicleJourneyName")
    val vehicleJourneyName: String? = null,
    @SerializedName("destinationId")
    val destinationId: String? = null,
    @SerializedName("destinationDisplay")
    val destinationDisplay: String? = null,
    @SerializedName("stopAreaId")
    val stopAreaId: String? = null,
    @SerializedName("stopPointId")
    val stopPointId: String? = null,
    @SerializedName("stopPointName")
    val stopPointName: String? = null,
    @SerializedName("stopPointLat")
    val stopPointLat: Double? = null,
    @SerializedName("stopPointlon")
    val stopPointlon: Double? = null,
    @SerializedName("departureDateTime")
    val departureDateTime: String? = null,
    @SerializedName("departureWait")
    val departureWait: Long? = null,
    @SerializedName("precision")
    val precision: Int? = null,
    @SerializedName("boarding")
    val boarding: String? = null,
    @SerializedName("alighting")
    val alighting: String? = null,
    @SerializedName("realTime")
    val realTime: Int? = null,
    @SerializedName("maj")
    val maj: String? = null,
    @SerializedName("majIso8601")
    val majIso8601: String? = null,
    @SerializedName("departureDet")
    val departureDet: String? = null,
    @SerializedName("info")
    val info: String? = null
)

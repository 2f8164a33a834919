/*
 * Holds booking details mapped by Gson, every field nullable and null by default; only message and
 * duration are readable outside the class.
 */
package com.calberio.instantbase.model.locations.tod

import com.google.gson.annotations.SerializedName

internal data class TodBookingInfo(

    @SerializedName("url")
    private val url: String? = null,

    @SerializedName("phoneNumber")
    private val phoneNumber: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("duration")
    val duration: Int? = null
)

/*
 * Gson model describing the vehicle and seat behind a ticket, where seat and wagon numbers are
 * kept as strings, not integers.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null.
 */
data class HermaasTransportInfo(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("seatNumber")
    var seatNumber: String? = null,

    @SerializedName("wagonNumber")
    var wagonNumber: String? = null,

    @SerializedName("classType")
    var classType: String? = null
)

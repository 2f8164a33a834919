/*
 * Gson model for the ticket's inner data, nesting driver and transport details under camelCase
 * keys.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives Gson a no-arg constructor.
 */
data class HermaasTicketData(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("driverInfo")
    var driverInfo: HermaasDriverInfo? = null,

    @SerializedName("transportInfo")
    var transportInfo: HermaasTransportInfo? = null,

    @SerializedName("typeOffer")
    var typeOffer: String? = null
)

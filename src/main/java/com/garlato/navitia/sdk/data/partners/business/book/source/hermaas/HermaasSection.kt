/*
 * Models one journey section from Hermaas booking JSON, mapping snake_case keys such as
 * arrival_date_time onto properties via Gson.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

/**
 * Times stay unparsed strings, and absent keys leave fields null.
 */
data class HermaasSection(

    @SerializedName("from")
    var from: HermaasPlace? = null,

    @SerializedName("to")
    var to: HermaasPlace? = null,

    @SerializedName("arrival_date_time")
    var arrivalDateTime: String? = null,

    @SerializedName("departure_date_time")
    var departureDateTime: String? = null,

    @SerializedName("links")
    var links: List<HermaasLink>? = null
)

/*
 * Gson model linking a ticket id to its departure and arrival places, each a HermaasGeoInfoPlace
 * that may be null.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasGeoInfo (
    @SerializedName("departure")
    var departure: HermaasGeoInfoPlace? = null,
    @SerializedName("arrival")
    var arrival: HermaasGeoInfoPlace? = null,
    @SerializedName("ticket_id")
    var ticketId: String? = null
)

/*
 * Gson model for a booked ticket, holding image and status strings plus a nested data object.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasTicket(

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("data")
    var data: HermaasTicketData? = null
)

/*
 * Gson-mapped container of journeys plus products read from the hermaas_tickets key; either list
 * is null when absent.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasNavitia(
    @SerializedName("journeys") var journeyList: List<HermaasJourney>? = null,
    @SerializedName("hermaas_tickets") var ticketList: List<HermaasProduct>? = null
)

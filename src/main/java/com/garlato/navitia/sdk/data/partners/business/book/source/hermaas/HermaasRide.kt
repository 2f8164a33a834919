/*
 * Gson-mapped ride record whose endpoints, ticket id, departure and arrival times and passenger
 * count are all raw nullable strings, with nothing parsed here, so callers must convert dates and
 * counts themselves.
 */
package com.garlato.navitia.sdk.data.partners.business.book.source.hermaas

import com.google.gson.annotations.SerializedName

data class HermaasRide(
        @SerializedName("from")
        var from: String? = null,

        @SerializedName("to")
        var to: String? = null,

        @SerializedName("ticket_id")
        var ticketId: String? = null,

        @SerializedName("datetime_departure")
        var datetimeDeparture: String? = null,

        @SerializedName("datetime_arrival")
        var datetimeArrival: String? = null,

        @SerializedName("passenger_count")
        var passengerCount: String? = null
)

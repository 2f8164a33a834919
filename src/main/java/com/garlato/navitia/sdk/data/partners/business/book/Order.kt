package com.garlato.navitia.sdk.data.partners.business.book

/**
 * Mutable booked order holding its tickets; all fields are optional.
 */
class Order {
    var from: String? = null
    var datetimeArrival: String? = null
    var datetimeDeparture: String? = null
    var id: Int? = null
    var navitiaResponse: String? = null
    var ticketList: List<PurchasedTicket>? = null
    var to: String? = null

    override fun toString(): String {
        // No separator between datetimeArrival and datetimeDeparture, so both values run together
        // in the output.
        return "Order(from=$from, datetimeArrival=$datetimeArrival" +
                "datetimeDeparture=$datetimeDeparture, " +
                "id=$id, " +
                "navitiaResponse=$navitiaResponse, " +
                "ticketList=$ticketList, " +
                "to=$to" +

                " )"
    }
}

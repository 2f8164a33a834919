/*
 * Holds one order: the from and to endpoints, the departure and arrival date-times as strings, a
 * numeric id, a response string and the purchased tickets, all nullable and mutable.
 */
package com.garlato.navitia.sdk.data.partners.business.book

class Order {
    var from: String? = null
    var datetimeArrival: String? = null
    var datetimeDeparture: String? = null
    var id: Int? = null
    var navitiaResponse: String? = null
    var ticketList: List<PurchasedTicket>? = null
    var to: String? = null

    /**
     * The output ends with a space before the closing parenthesis, after the to field.
     */
    override fun toString(): String {
        // Each field is separated from the next by a comma
        // in the output.
        return "Order(from=$from, datetimeArrival=$datetimeArrival, " +
                "datetimeDeparture=$datetimeDeparture, " +
                "id=$id, " +
                "navitiaResponse=$navitiaResponse, " +
                "ticketList=$ticketList, " +
                "to=$to" +

                " )"
    }
}

/*
 * Turns Hermaas orders into Order objects, one per input in the same order, and maps each order's
 * details into its purchased tickets through toPurchasedTickets.
 */
package com.garlato.navitia.sdk.data.partners.business.book.mapper.hermaas

import com.garlato.navitia.sdk.data.partners.business.book.Order
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasOrder
import com.garlato.navitia.sdk.data.partners.business.book.source.hermaas.HermaasProduct

fun List<HermaasOrder>.toOrders(): List<Order> {
    return map { order ->
        Order().apply {
            id = order.id
            // A missing ride leaves from, to and both datetimes null on the Order.
            from = order.ride?.from
            to = order.ride?.to
            datetimeDeparture = order.ride?.datetimeDeparture
            datetimeArrival = order.ride?.datetimeArrival
            navitiaResponse = order.navitia
            ticketList = (order.details as List<HermaasProduct>).toPurchasedTickets()
        }
    }
}

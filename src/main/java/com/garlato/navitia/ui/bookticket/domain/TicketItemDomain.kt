package com.garlato.navitia.ui.bookticket.domain

import com.garlato.navitia.sdk.data.partners.business.book.Product

/**
 * One ticket of the card: remainingTickets is -1 when unknown, expiringDate empty when none.
 */
data class TicketItemDomain(
    val type: Product.TypeTicket,
    val title: String,
    val description: String,
    val remainingTickets: Int,
    val expiringDate: String
)

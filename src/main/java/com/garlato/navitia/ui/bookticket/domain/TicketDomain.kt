package com.garlato.navitia.ui.bookticket.domain

/**
 * The card and the tickets it holds.
 */
data class TicketDomain(
    val cardNumber: String,
    val tickets: List<TicketItemDomain>,
    val personalized: Boolean
)

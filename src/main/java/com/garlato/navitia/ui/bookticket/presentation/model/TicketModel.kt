/*
 * Card number with its ticket list and personalized flag; these default to an empty string, an
 * empty list and false.
 */
package com.garlato.navitia.ui.bookticket.presentation.model

data class TicketModel(
    var cardNumber: String = "",
    var tickets: List<TicketItemModel> = listOf(),
    var personalized: Boolean = false
)

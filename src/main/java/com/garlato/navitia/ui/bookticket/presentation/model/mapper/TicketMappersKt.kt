/*
 * Converts a ticket and its items into presentation models. toTicketModel delegates its item list
 * to toTicketItemModels, which keeps the item order and copies each field unchanged.
 */
package com.garlato.navitia.ui.bookticket.presentation.model.mapper

import com.garlato.navitia.ui.bookticket.domain.TicketDomain
import com.garlato.navitia.ui.bookticket.domain.TicketItemDomain
import com.garlato.navitia.ui.bookticket.presentation.model.TicketItemModel
import com.garlato.navitia.ui.bookticket.presentation.model.TicketModel

fun TicketDomain.toTicketModel() = TicketModel(
    cardNumber = this.cardNumber,
    tickets = this.tickets.toTicketItemModels(),
    personalized = this.personalized
)

fun List<TicketItemDomain>.toTicketItemModels() = this.map {
    TicketItemModel(
        type = it.type,
        title = it.title,
        description = it.description,
        remainingTickets = it.remainingTickets,
        expiringDate = it.expiringDate
    )
}

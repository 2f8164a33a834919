/*
 * Placeholder row with no bound data, shown when the ticket list is empty.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.ticket.adapter

import android.view.View

class EmptyTicketHolder(
    itemView: View
) : TicketHolder(itemView) {

    companion object {
        const val ID = 0
    }
}

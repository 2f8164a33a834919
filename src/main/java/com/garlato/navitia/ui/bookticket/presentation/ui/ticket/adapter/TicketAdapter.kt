/*
 * Shows a list of TicketItemModel in a RecyclerView and always displays at least one row. When the
 * list is empty, a single EmptyTicketHolder placeholder appears instead. View type, holder
 * creation and binding all follow the same emptiness check. update replaces the whole backing list
 * and refreshes every row.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.ticket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.presentation.model.TicketItemModel

import kotlin.math.max

class TicketAdapter(
    private val tickets: MutableList<TicketItemModel> = mutableListOf()
) : RecyclerView.Adapter<TicketHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketHolder {
        return when (viewType) {
            DefaultTicketHolder.ID -> DefaultTicketHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.holder_ticket, parent, false)
            )
            else -> EmptyTicketHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.holder_ticket_empty, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // With zero tickets this returns 1, so the placeholder takes position 0.
        return max(1, tickets.size)
    }

    override fun onBindViewHolder(holder: TicketHolder, position: Int) {
        when (holder) {
            is DefaultTicketHolder -> holder.fillView(tickets[position])
            is EmptyTicketHolder -> Unit
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, chosen only by whether the list is empty.
        return if (tickets.isNotEmpty()) DefaultTicketHolder.ID else EmptyTicketHolder.ID
    }

    fun update(tickets: List<TicketItemModel>) {
        with(this.tickets) {
            clear()
            addAll(tickets)
        }
        // Whole-list refresh, since no per-item difference is computed.
        notifyDataSetChanged()
    }
}

/*
 * Common base type that lets TicketAdapter treat ticket rows and placeholder rows alike.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.ticket.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class TicketHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

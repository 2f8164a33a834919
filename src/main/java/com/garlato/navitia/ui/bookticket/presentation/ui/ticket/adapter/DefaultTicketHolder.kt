/*
 * Binds one TicketItemModel into the ticket row layout. Title and description are copied as plain
 * text, and the summary line depends on the ticket type. For TICKET it shows the remaining count
 * and for MEMBERSHIP the expiry date, each formatted from a string resource with that value
 * colored in the shared primary color. Any other type gets an empty summary. TicketAdapter creates
 * this holder when the view type equals ID.
 */
package com.garlato.navitia.ui.bookticket.presentation.ui.ticket.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.garlato.navitia.sdk.data.partners.business.book.Product.TypeTicket
import com.garlato.navitia.ui.bookticket.R
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.garlato.navitia.ui.bookticket.databinding.HolderTicketBinding
import com.garlato.navitia.ui.bookticket.presentation.model.TicketItemModel

class DefaultTicketHolder(
    itemView: View
) : TicketHolder(itemView) {

    companion object {
        /**
         * Must differ from EmptyTicketHolder.ID, because TicketAdapter picks the holder class by
         * comparing view types against these constants.
         */
        const val ID = 1
    }

    private val binding = HolderTicketBinding.bind(itemView)

    private val title = binding.textViewHolderTicketTitle
    private val description = binding.textViewHolderTicketDescription
    private val summary = binding.textViewHolderTicketSummary

    fun fillView(model: TicketItemModel) {
        // Read from the BookTicketUI singleton on every bind rather than cached in the holder.
        val colors = BookTicketUI.getInstance().bookTicketColors
        title.text = model.title
        description.text = model.description
        // The trailing value (count or date) is highlighted in the primary color
        summary.text = when (model.type) {
            TypeTicket.TICKET -> {
                // The span starts at the text length minus the count's digit length. For example,
                // count 12 in a 20-character string colors characters 18 to 20, so the resource
                // must place the number at the very end.
                SpannableString(
                    itemView.context.getString(R.string.remaining_m_ticket, model.remainingTickets)
                ).also { remaining ->
                    remaining.setSpan(
                        ForegroundColorSpan(colors.primaryColor.value),
                        remaining.length - model.remainingTickets.toString().length,
                        remaining.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            TypeTicket.MEMBERSHIP -> {
                // Same end-anchored span, measured with the length of the date string.
                SpannableString(
                    itemView.context.getString(R.string.valid_until, model.expiringDate)
                ).also { expiringDate ->
                    expiringDate.setSpan(
                        ForegroundColorSpan(colors.primaryColor.value),
                        expiringDate.length - model.expiringDate.length,
                        expiringDate.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )

                }
            }
            else -> ""
        }
    }
}

/*
 * Binds a home ticket's count and label into a text view, rendering the resource string as HTML.
 */
package com.calberio.android.eticketing.ui.home

import android.text.Html
import androidx.appcompat.widget.AppCompatTextView
import com.calberio.android.eticketing.data.home.HomeTicket
import com.calberio.core.R
import kotlin.jvm.JvmStatic

object HomeItemDataBindingAdapters {
    @JvmStatic
    fun bindHomeTicketName(
        textView: AppCompatTextView,
        ticket: HomeTicket
    ) {
        // Adds "s" only when howMany exceeds 1: 1 gives "", 3 gives "s". Compact-mode HTML parsing
        // renders any markup in the string.
        textView.text = Html.fromHtml(
            textView.context.getString(
                R.string.home_ticketing_count_display,
                ticket.howMany.toString(),
                if (ticket.howMany > 1) "s" else "",
                ticket.label
            ),
            Html.FROM_HTML_MODE_COMPACT
        )
    }
}

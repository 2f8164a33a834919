package com.calberio.android.eticketing.ui.histories

import com.calberio.android.eticketing.data.PriceIncludingTaxes
import java.util.Date

/**
 * One row of a ticketing history list: a day header, a validation, a purchase or an invoice.
 */
sealed class HistoryItem {

    data class Header(val date: Date) : HistoryItem()

    /**
     * A validation of [nb] units of a contract; [proof] is the QR code value it was made with.
     */
    data class Validation(
        val time: Date,
        val name: String,
        val proof: String,
        val nb: Int,
        val isTranfer: Boolean,
        val contractId: Int,
    ) : HistoryItem()

    data class Purchase(val date: Date, val name: String, val price: PriceIncludingTaxes) : HistoryItem()

    data class Invoice(val id: Int, val date: Date, val price: PriceIncludingTaxes) : HistoryItem()
}

/*
 * Converts a Contract into the core ActiveTicket, passing id, product label, active ticket count
 * and QR code in that order.
 */
@file:JvmName("CoreGetTicketsUseCaseKt")

package com.calberio.android.eticketing.domain

import com.calberio.android.eticketing.data.Contract
import com.calberio.model.core.data.ticket.ActiveTicket

fun Contract.toActiveTicket(): ActiveTicket {
    return ActiveTicket(
        this.id,
        this.product.label,
        this.activeTickets,
        this.qrCode
    )
}

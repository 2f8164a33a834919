package com.calberio.model.core.data.ticket

/**
 * A contract that still holds active tickets: its id, product label, how many tickets are active
 * and the QR code to show, if any.
 */
data class ActiveTicket(
    val id: Int,
    val label: String,
    val activeTickets: Int,
    val qrCode: String?
)

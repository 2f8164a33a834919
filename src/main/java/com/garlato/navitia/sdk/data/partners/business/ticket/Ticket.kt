/*
 * Immutable ticket record where most fields are nullable, but fare type and status default to
 * UNKNOWN instead of null, so callers can compare them without null checks.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

import java.util.Date

data class Ticket(
        val ticketId: String? = null,
        val fareType: TicketFareType = TicketFareType.UNKNOWN,
        val productName: String? = null,
        val purchasedDate: Date? = null,
        val status: TicketStatus = TicketStatus.UNKNOWN,
        val expectedFinalisationDate: Date? = null,
        val activationStartDate: Date? = null,
        val price: TicketPrice? = null
)

/*
 * Holds available and used ticket lists; either list may be null.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

data class Wallet(
        val availableTickets: List<Ticket>? = null,
        val usedTickets: List<Ticket>? = null
)

/*
 * Ticket status enum whose string parser maps unrecognised text to UNKNOWN instead of failing.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

enum class TicketStatus {
    ACTIVE,
    BEFORE_VP,
    CANCELLED,
    EXPIRED,
    LIVE,
    REFUNDED,
    USED,
    UNKNOWN;

    companion object {
        fun fromString(ticketStatusStr: String): TicketStatus {
            values().forEach {
                // toString() is not overridden here, so it equals the constant name: "EXPIRED"
                // matches, but "expired" yields UNKNOWN.
                if (it.toString() == ticketStatusStr) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}

/*
 * Fare category enum whose parser falls back to UNKNOWN for unrecognised text.
 */
package com.garlato.navitia.sdk.data.partners.business.ticket

enum class TicketFareType {
    TICKET,
    PASS,
    UNKNOWN;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name: "PASS" gives PASS, while "pass" or any
         * other unmatched text gives UNKNOWN.
         */
        fun fromString(fareTypeStr: String): TicketFareType {
            values().forEach {
                if (it.name == fareTypeStr) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}

/*
 * Enumerates informational status codes and parses them from text without regard to case.
 */
package com.calberio.ktulu.schedules.model

enum class Information {
    BAD_REQUEST,
    SERVICE_UNAVAILABLE,

    ACTIVE_DISRUPTION,
    DATE_OUT_OF_BOUNDS,
    NO_DEPARTURES_KNOWN,
    NO_DEPARTURE_THIS_DAY,
    NO_ACTIVE_CIRCULATION_THIS_DAY,
    PARTIAL_TERMINUS,
    TERMINUS,
    ;

    companion object {
        /**
         * Lowercases the input before matching, so "TERMINUS" and "terminus" both give TERMINUS. A
         * null input gives null, and any other unmatched text throws IllegalStateException through
         * error().
         */
        fun fromString(string: String?): Information? {
            return when (string?.lowercase()) {
                null -> null
                "bad_request" -> BAD_REQUEST
                "service_unavailable" -> SERVICE_UNAVAILABLE
                "active_disruption" -> ACTIVE_DISRUPTION
                "date_out_of_bounds" -> DATE_OUT_OF_BOUNDS
                "no_departures_known" -> NO_DEPARTURES_KNOWN
                "no_departure_this_day" -> NO_DEPARTURE_THIS_DAY
                "no_active_circulation_this_day" -> NO_ACTIVE_CIRCULATION_THIS_DAY
                "partial_terminus" -> PARTIAL_TERMINUS
                "terminus" -> TERMINUS
                else -> error("unknown additionalInformation : $string")
            }
        }
    }
}

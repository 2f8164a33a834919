package com.`is`.android.domain.ridesharing

/**
 * Status of a user journey; the names are the server's statusstring values (read with valueOf).
 */
enum class TripStatus {
    PLANNED,
    CANCELED,
    CANCELPENDING,
    CANCELLEDWITHPENALTY,
    CANCELLEDBYPTO,
    LATECANCELLATION,
}

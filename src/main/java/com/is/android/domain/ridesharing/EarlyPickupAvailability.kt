package com.`is`.android.domain.ridesharing

/**
 * Whether an earlier pickup can be asked for a journey (see toEarlyPickupAvailability).
 */
enum class EarlyPickupAvailability {
    NOT_AVAILABLE,
    AVAILABLE,
    NOT_AVAILABLE_ANYMORE,
}

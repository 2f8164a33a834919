package com.calberio.ktulu.schedules.model.place

/**
 * Wheelchair boarding at a stop point, as the server reports it.
 */
enum class WheelchairBoardingStatus {
    NoInfo,
    Partial,
    No,
    Yes,
    WithAssistance,
    WithReservation,
}

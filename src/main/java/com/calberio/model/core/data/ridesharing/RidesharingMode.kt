package com.calberio.model.core.data.ridesharing

/** The kind of a ridesharing offer, as the journeys' `ridesharingmode` carries it (2: line, as UserJourney reads it). */
enum class RidesharingMode(val modeId: Int) {
    CLASSIC(0),
    DYNAMIC(1),
    LINE(2),
}

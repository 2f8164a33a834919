package com.calberio.ktulu.schedules.model

/**
 * Transport mode of a line or stop; toModeModel() maps the server names onto these.
 */
enum class Mode {
    BUS,
    COACH,
    METRO,
    FERRY,
    FUNICULAR,
    TRAM,
    RAPID_TRANSIT,
    TRAIN,
    REGIONAL_RAIL,
    RAIL_SHUTTLE,
    SHUTTLE,
    BIKE,
    CAR,
    TAXI,
    WALK,
    FLIGHT,
    RIDE_SHARING,
    TRAIN_RAPID_TRANSIT,
    TOD,
    AERIAL_LIFT,
    SCOOTER,
    KICK_SCOOTER,
    E_BIKE,
    LOCAL_TRAIN,
    VTC,
}

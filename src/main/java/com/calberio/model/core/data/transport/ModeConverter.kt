/*
 * Converts between the schedules library's Mode enum and the local Modes enum in both directions.
 * One forward table is declared, and the reverse map is built from it, so each pair is written
 * only once.
 */
package com.calberio.model.core.data.transport

import com.calberio.ktulu.schedules.model.Mode

/**
 * Forward table of 25 pairs whose values are all distinct, so the reversed map loses no entries.
 */
private val modeMappings = mapOf(
    Mode.BUS to Modes.BUS,
    Mode.COACH to Modes.COACH,
    Mode.METRO to Modes.METRO,
    Mode.FERRY to Modes.FERRY,
    Mode.FUNICULAR to Modes.FUNICULAR,
    Mode.TRAM to Modes.TRAM,
    Mode.RAPID_TRANSIT to Modes.RAPIDTRANSIT,
    Mode.TRAIN to Modes.TRAIN,
    Mode.REGIONAL_RAIL to Modes.REGIONALRAIL,
    Mode.RAIL_SHUTTLE to Modes.RAILSHUTTLE,
    Mode.SHUTTLE to Modes.SHUTTLE,
    Mode.BIKE to Modes.BIKESHARING,
    Mode.CAR to Modes.CAR,
    Mode.TAXI to Modes.PRIVATETAXI,
    Mode.WALK to Modes.WALK,
    Mode.FLIGHT to Modes.FLIGHT,
    Mode.RIDE_SHARING to Modes.RIDESHARING,
    Mode.TRAIN_RAPID_TRANSIT to Modes.TRAIN_RAPIDTRANSIT,
    Mode.TOD to Modes.TOD,
    Mode.AERIAL_LIFT to Modes.AERIALLIFT,
    Mode.SCOOTER to Modes.SCOOTER,
    Mode.KICK_SCOOTER to Modes.KICKSCOOTER,
    Mode.E_BIKE to Modes.E_BIKE,
    Mode.LOCAL_TRAIN to Modes.LOCALTRAIN,
    Mode.VTC to Modes.VTC
)

/**
 * Inverts modeMappings once, at load; a repeated value would keep only its last key.
 */
private val modesMapping = buildMap {
    for ((key, value) in modeMappings) {
        put(value, key)
    }
}

/**
 * Throws NullPointerException for any Modes value that is absent from the table.
 */
fun Modes.toFuture(): Mode = modesMapping[this]!!
/**
 * Throws NullPointerException for any Mode without an entry in modeMappings.
 */
fun Mode.toLegacy(): Modes = modeMappings[this]!!

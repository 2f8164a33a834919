/*
 * Converts mode strings into Mode values by exact text match. Each recognised transport name maps
 * to one constant, some under a different spelling, such as PRIVATETAXI to TAXI and AERIALLIFT to
 * AERIAL_LIFT. A fixed set of other known names, and every unknown string, throws
 * IllegalStateException through error, with a different message for each case.
 */
@file:JvmName("ModeKt")

package com.calberio.ktulu.schedules.model

/**
 * Matching is case-sensitive, so "bus" or " BUS" reaches the else branch and throws; a caller that
 * wants a fallback has to catch the exception.
 */
fun String.toModeModel(): Mode = when (this) {
    "SCOOTER" -> Mode.SCOOTER
    "SHUTTLE" -> Mode.SHUTTLE
    "FUNICULAR" -> Mode.FUNICULAR
    "AERIALLIFT" -> Mode.AERIAL_LIFT
    "PRIVATETAXI" -> Mode.TAXI
    "TRAIN_RAPIDTRANSIT" -> Mode.TRAIN_RAPID_TRANSIT
    "BUS" -> Mode.BUS
    "CAR" -> Mode.CAR
    "TOD" -> Mode.TOD
    "VTC" -> Mode.VTC
    "BIKE" -> Mode.BIKE
    "TRAM" -> Mode.TRAM
    "WALK" -> Mode.WALK
    "COACH" -> Mode.COACH
    "FERRY" -> Mode.FERRY
    "METRO" -> Mode.METRO
    "TRAIN" -> Mode.TRAIN
    "KICKSCOOTER" -> Mode.KICK_SCOOTER
    "REGIONALRAIL" -> Mode.REGIONAL_RAIL
    "RIDESHARING" -> Mode.RIDE_SHARING
    "RAPIDTRANSIT" -> Mode.RAPID_TRANSIT
    "LOCALTRAIN" -> Mode.LOCAL_TRAIN
    "E_BIKE" -> Mode.E_BIKE
    "FLIGHT" -> Mode.FLIGHT
    "RAILSHUTTLE" -> Mode.RAIL_SHUTTLE
    "SECUREBIKEPARK",
    "GE_CARTRAFIC",
    "FEEDERPUBLICTRANSPORT",
    "CARRENTAL",
    "FREEFLOATINGVEHICLECHECKOUT",
    "AIRRESUME",
    "FREEFLOATINGKICKSCOOTER",
    "CARSTREETPARK",
    "AIRPARK",
    "AIRPORT",
    "GATE",
    "PARK",
    "CHECK",
    "DRIVE",
    "CARRENTALCHECKIN",
    "FREEFLOATINGSCOOTER",
    "RIDESHARINGCHECKIN",
    "BIKESHARING",
    "RIDESHARINGPARK",
    "CARCHECKIN",
    "FREEFLOATINGVEHICLECHECKIN",
    "RIDESHARINGAD",
    "VIASTEP",
    "FREEFLOATINGVEHICLEINFORMATION",
    "BIKESHARINGSTATION",
    "AIRSECURITY",
    "BIKEPARK",
    "RIDESHARINGCHECKOUT",
    "WAITING",
    "RIDESHARINGSTATION",
    "PARKANDRIDE",
    "CARSHARINGSTATION",
    "CARSHARING" -> error("Not parsed mode : $this")
    else -> error("Unknown mode : $this")
}

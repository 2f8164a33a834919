/*
 * Defines transport modes, each tied to a string code, and maps incoming strings back to constants
 * by comparing them against that code. The companion holds a fixed list of fifteen
 * public-transport modes used by isPT. It also has two lookups that differ only in what they
 * return on no match: WALK or null.
 */
package com.calberio.model.core.data.transport

import com.google.gson.annotations.SerializedName

enum class Modes(val mode: String) {
    BUS("BUS"),
    COACH("COACH"),
    METRO("METRO"),
    FERRY("FERRY"),
    FUNICULAR("FUNICULAR"),
    /**
     * Gson serializes an enum by its SerializedName value if present, else by its constant name,
     * and never by the mode field; here the two are the same.
     */
    @SerializedName("TRAM") TRAM("TRAM"),
    RAPIDTRANSIT("RAPIDTRANSIT"),
    TRAIN("TRAIN"),
    REGIONALRAIL("REGIONALRAIL"),
    RAILSHUTTLE("RAILSHUTTLE"),
    SHUTTLE("SHUTTLE"),
    E_BIKE("E_BIKE"),
    @SerializedName("BIKESHARING") BIKESHARING("BIKESHARING"),
    @SerializedName("BIKE") BIKE("BIKE"),
    DRIVE("DRIVE"),
    PARK("PARK"),
    AIRPARK("AIRPARK"),
    CAR("CAR"),
    CARSHARINGSTATION("CARSHARINGSTATION"),
    CARSHARING("CARSHARING"),
    PARKANDRIDE("PARKANDRIDE"),
    PRIVATETAXI("PRIVATETAXI"),
    @SerializedName("RIDESHARINGPARK") RIDESHARINGPARK("RIDESHARINGPARK"),
    WALK("WALK"),
    FLIGHT("FLIGHT"),
    CHECK("CHECK"),
    AIRSECURITY("AIRSECURITY"),
    GATE("GATE"),
    AIRRESUME("AIRRESUME"),
    RIDESHARING("RIDESHARING"),
    RIDESHARINGAD("RIDESHARINGAD"),
    BIKESHARINGSTATION("BIKESHARINGSTATION"),
    TRAIN_RAPIDTRANSIT("TRAIN_RAPIDTRANSIT"),
    AIRPORT("AIRPORT"),
    BIKEPARK("BIKEPARK"),
    SECUREBIKEPARK("SECUREBIKEPARK"),
    RIDESHARINGCHECKIN("RIDESHARINGCHECKIN"),
    RIDESHARINGCHECKOUT("RIDESHARINGCHECKOUT"),
    CARCHECKIN("CARCHECKIN"),
    CARSTREETPARK("CARSTREETPARK"),
    GE_CARTRAFFIC("GE_CARTRAFIC"),
    TOD("TOD"),
    AERIALLIFT("AERIALLIFT"),
    LOCALTRAIN("LOCALTRAIN"),
    FREEFLOATINGVEHICLEINFORMATION("FREEFLOATINGVEHICLEINFORMATION"),
    FREEFLOATINGVEHICLECHECKIN("FREEFLOATINGVEHICLECHECKIN"),
    FREEFLOATINGVEHICLECHECKOUT("FREEFLOATINGVEHICLECHECKOUT"),
    SCOOTER("SCOOTER"),
    FREEFLOATINGSCOOTER("FREEFLOATINGSCOOTER"),
    KICKSCOOTER("KICKSCOOTER"),
    FREEFLOATINGKICKSCOOTER("FREEFLOATINGKICKSCOOTER"),
    FREEFLOATINGCAR("FREEFLOATINGCAR"),
    CARRENTAL("CARRENTAL"),
    CARRENTALCHECKIN("CARRENTALCHECKIN"),
    VTC("VTC"),

    FEEDERPUBLICTRANSPORT("FEEDERPUBLICTRANSPORT"),
    RIDESHARINGSTATION("RIDESHARINGSTATION"),
    WAITING("WAITING"),
    VIASTEP("VIASTEP");

    fun getModeForAccessiblity(): String {
        // Only RAPIDTRANSIT gets a substitute label; every other constant, TRAIN_RAPIDTRANSIT
        // included, returns its code unchanged.
        return if (mode == RAPIDTRANSIT.mode) {
            "R.E.R"
        } else {
            mode
        }
    }

    companion object {
        val PUBLIC_TRANSPORT_MODES = listOf(
            BUS,
            RAILSHUTTLE,
            REGIONALRAIL,
            TRAIN,
            METRO,
            TRAM,
            COACH,
            RAPIDTRANSIT,
            FERRY,
            FUNICULAR,
            TRAIN_RAPIDTRANSIT,
            AERIALLIFT,
            TOD,
            LOCALTRAIN,
            SHUTTLE
        )

        /**
         * Matches exactly and case-sensitively on the mode code, not the constant name. Null or
         * unknown input falls back to WALK, so an unknown code cannot be told apart from a real
         * walk; for example, "bus" gives WALK.
         */
        fun fromEnum(mode: String?): Modes {
            for (enum in Modes.values()) {
                if (enum.mode == mode) return enum
            }
            return WALK
        }

        /**
         * Uses the same scan as fromEnum but returns null on no match, which Transport.from uses
         * to reject strings that are not modes.
         */
        fun fromEnumNullable(mode: String?): Modes? {
            for (enum in Modes.values()) {
                if (enum.mode == mode) return enum
            }
            return null
        }

        fun isPT(mode: String?): Boolean {
            // The code list is rebuilt on each call; no code is null, so isPT(null) is false.
            val ptModes = PUBLIC_TRANSPORT_MODES.map {
                it.mode
            }
            return ptModes.contains(mode)
        }
    }
}

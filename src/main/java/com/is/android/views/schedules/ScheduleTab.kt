package com.`is`.android.views.schedules

import com.calberio.model.core.data.transport.Modes

/**
 * A page of the schedules tabs, as the network's schedule layout names it: "FAV" (favourite
 * departures), "AIRPORTS", or the modes whose lines the page lists, comma-separated ("BUS",
 * "METRO,TRAM").
 */
sealed class ScheduleTab {
    object Fav : ScheduleTab()

    object Airports : ScheduleTab()

    data class Lines(val name: String, val modes: List<Modes>) : ScheduleTab()

    companion object {
        /**
         * @throws IllegalArgumentException when the name is empty or names an unknown mode
         */
        fun fromString(name: String): ScheduleTab = when (name.trim().uppercase()) {
            "FAV", "FAVORITE", "FAVORITES" -> Fav
            "AIRPORT", "AIRPORTS" -> Airports
            else -> Lines(
                name,
                name.split(',').map {
                    Modes.fromEnumNullable(it.trim().uppercase())
                        ?: throw IllegalArgumentException("Unknown schedule tab: $name")
                }
            )
        }
    }
}

package com.`is`.android.views.schedules.airports.flights

/**
 * The list the flights screen shows: the airport's departures (first button) or its arrivals (second button).
 */
enum class FlightMode {
    DEPARTURE,
    ARRIVAL
}

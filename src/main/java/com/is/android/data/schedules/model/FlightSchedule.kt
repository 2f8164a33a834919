/*
 * Holds a mapped flight schedule as departure and arrival lists, both empty by default; each item
 * carries a flight id, a date-time string, a place label, a company name and a boarding status.
 */
package com.`is`.android.data.schedules.model

data class FlightSchedule(
    val departures: List<Departure> = emptyList(),
    val arrivals: List<Arrival> = emptyList()
) {
    data class Company(val id: String, val name: String)

    data class Label(val label: String)
    data class Flight(val id: String)

    data class Departure(
        val flight: Flight,
        val departureDateTime: String,
        val destination: Label,
        val company: String,
        val boardingStatus: BoardingStatus
    )

    data class Arrival(
        val flight: Flight,
        val arrivalDateTime: String,
        val origin: Label,
        val company: String,
        val boardingStatus: BoardingStatus
    )

    /**
     * Constant names must match incoming status strings exactly, because the mapper resolves them
     * with valueOf.
     */
    enum class BoardingStatus {
        UNDEFINED,
        SCHEDULED,
        ONAIR,
        CANCELLED,
        ONBLOCK,
        OFFBLOCK,
        DEPARTURE,
        ARRIVAL,
        INITIALIZED
    }
}

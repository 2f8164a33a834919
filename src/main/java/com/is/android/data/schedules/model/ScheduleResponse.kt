/*
 * Converts nullable network response models into domain models; a null receiver or any exception
 * during mapping becomes a logged warning and a null result. Each departure and arrival item maps
 * one to one, so a single failing item makes the whole schedule null.
 */
package com.`is`.android.data.schedules.model

import com.calberio.log.Timber

/**
 * Extension fun to map an [AirportResponse] into an [Airport]
 */
fun AirportResponse?.toAirport(): Airport? {
    return try {
        if (this == null) {
            // Thrown so the null case shares the catch block's logging and null return.
            throw NullPointerException("AirportResponse could not be converted because it is null")
        }

        Airport(id, name, lat, lon)
    } catch (e: Exception) {
        Timber.w(e, "Response item could not be converted to Airport")
        null
    }
}

/**
 * Extension fun to map [FlightSchedulesResponse] into an [FlightSchedule]
 */
fun FlightSchedulesResponse?.toFlightSchedule(): FlightSchedule? {
    return try {
        if (this == null) {
            throw NullPointerException("FlightSchedulesResponse could not be converted because it is null")
        }

        FlightSchedule(
            departures.map {
                // valueOf is case-sensitive and throws IllegalArgumentException for an unknown
                // status, e.g. "onair" rather than "ONAIR", which aborts the whole schedule.
                FlightSchedule.Departure(
                    FlightSchedule.Flight(it.flight.id),
                    it.departureDateTime,
                    FlightSchedule.Label(it.destination.label),
                    it.company.name,
                    FlightSchedule.BoardingStatus.valueOf(it.boardingStatus),
                )
            },
            arrivals.map {
                FlightSchedule.Arrival(
                    FlightSchedule.Flight(it.flight.id),
                    it.arrivalDateTime,
                    FlightSchedule.Label(it.origin.label),
                    it.company.name,
                    FlightSchedule.BoardingStatus.valueOf(it.boardingStatus),
                )
            }
        )
    } catch (e: Exception) {
        Timber.w(e, "Response item could not be converted to FlightSchedule")
        null
    }
}

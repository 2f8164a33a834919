package com.`is`.android.views.schedules.airports.flights

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.schedules.model.FlightSchedule

/**
 * An arrival is the same row when its flight id matches; the row is redrawn when any field changed.
 */
object FlightArrivalDiff : DiffUtil.ItemCallback<FlightSchedule.Arrival>() {
    override fun areItemsTheSame(oldItem: FlightSchedule.Arrival, newItem: FlightSchedule.Arrival) =
        oldItem.flight.id == newItem.flight.id

    override fun areContentsTheSame(oldItem: FlightSchedule.Arrival, newItem: FlightSchedule.Arrival) =
        oldItem == newItem
}

/**
 * A departure is the same row when its flight id matches; the row is redrawn when any field changed.
 */
object FlightDepartureDiff : DiffUtil.ItemCallback<FlightSchedule.Departure>() {
    override fun areItemsTheSame(oldItem: FlightSchedule.Departure, newItem: FlightSchedule.Departure) =
        oldItem.flight.id == newItem.flight.id

    override fun areContentsTheSame(oldItem: FlightSchedule.Departure, newItem: FlightSchedule.Departure) =
        oldItem == newItem
}

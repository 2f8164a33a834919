/*
 * Builds two list adapters, one for arrival rows and one for departure rows, which differ only in
 * item type, diff callback and binding class. Each public factory gets a LayoutInflater from the
 * given context, registers a diff callback and a single delegate, then passes the inflater to the
 * builder's build step. Each private delegate builder supplies two lambdas: one that inflates the
 * generated binding and one that assigns the flight to it.
 */
package com.`is`.android.views.schedules.airports.flights

import android.content.Context
import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.databinding.FlightScheduleArrivalItemBinding
import com.`is`.android.databinding.FlightScheduleDepartureItemBinding

fun flightArrivalAdapter(context: Context): AsyncListDifferDelegationAdapter<FlightSchedule.Arrival> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<FlightSchedule.Arrival>().apply {
        // The diff callback lets the async differ compare each new list with the previous one, so
        // only changed rows are rebound.
        diffCallback(FlightArrivalDiff)
        withDataView(flightArrivalDelegate())
    }.build(inflater)
}

private fun flightArrivalDelegate() =
    AdapterDelegateDataBuilder<FlightSchedule.Arrival, FlightSchedule.Arrival, FlightScheduleArrivalItemBinding>().apply {
        // attachToParent is false because the list attaches the row view itself; passing true
        // would return the parent instead of the row.
        bindBinding { layoutInflater, parent ->
            FlightScheduleArrivalItemBinding.inflate(layoutInflater, parent, false)
        }
        // Only the flight object is handed to the binding, so the layout's binding expressions
        // read every displayed field from this one variable; the third lambda argument is unused.
        bindLayout { flight, binding, _ ->
            binding.data = flight
        }
    }

fun flightDepartureAdapter(context: Context): AsyncListDifferDelegationAdapter<FlightSchedule.Departure> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<FlightSchedule.Departure>().apply {
        diffCallback(FlightDepartureDiff)
        withDataView(flightDepartureDelegate())
    }.build(inflater)
}

private fun flightDepartureDelegate() =
    AdapterDelegateDataBuilder<FlightSchedule.Departure, FlightSchedule.Departure, FlightScheduleDepartureItemBinding>().apply {
        bindBinding { layoutInflater, parent ->
            FlightScheduleDepartureItemBinding.inflate(layoutInflater, parent, false)
        }
        bindLayout { flight, binding, _ ->
            binding.data = flight
        }
    }

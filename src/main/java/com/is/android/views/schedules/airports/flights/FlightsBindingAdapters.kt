/*
 * Provides static data-binding helpers that format flight fields on TextViews. One maps a
 * boarding-status name to a label string and a text color, and the other cuts a full timestamp
 * down to hour and minute. @JvmStatic makes both plain static methods, so generated binding code
 * can call them without an instance.
 */
package com.`is`.android.views.schedules.airports.flights

import android.widget.TextView
import com.calberio.core.R as CoreR
import com.`is`.android.R
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.tools.date.DateTools

object FlightsBindingAdapters {
    @JvmStatic
    fun setBoardingStatus(view: TextView, boardingStatus: String) {
        // valueOf needs the exact, case-sensitive constant name, so "onair" throws
        // IllegalArgumentException where "ONAIR" works. Only UNDEFINED and CANCELLED are shown in
        // red; every other listed status is green.
        val (intValue, color) = when (FlightSchedule.BoardingStatus.valueOf(boardingStatus)) {
            FlightSchedule.BoardingStatus.UNDEFINED -> Pair(CoreR.string.boarding_status_undefined, R.color.flight_red)
            FlightSchedule.BoardingStatus.SCHEDULED -> Pair(CoreR.string.boarding_status_scheduled, R.color.flight_green)
            FlightSchedule.BoardingStatus.ONAIR -> Pair(CoreR.string.boarding_status_on_air, R.color.flight_green)
            FlightSchedule.BoardingStatus.CANCELLED -> Pair(CoreR.string.boarding_status_cancelled, R.color.flight_red)
            FlightSchedule.BoardingStatus.ONBLOCK -> Pair(CoreR.string.boarding_status_on_block, R.color.flight_green)
            FlightSchedule.BoardingStatus.OFFBLOCK -> Pair(CoreR.string.boarding_status_off_block, R.color.flight_green)
            FlightSchedule.BoardingStatus.DEPARTURE -> Pair(CoreR.string.boarding_status_departure, R.color.flight_green)
            FlightSchedule.BoardingStatus.ARRIVAL -> Pair(CoreR.string.boarding_status_arrival, R.color.flight_green)
            FlightSchedule.BoardingStatus.INITIALIZED -> Pair(CoreR.string.boarding_status_initialize, R.color.flight_green)
            else -> Pair(0, 0)
        }
        view.setText(intValue)
        // The color is a resource id, so it is resolved against the view's context before it is
        // applied.
        view.setTextColor(view.context.getCompatColor(color))
    }

    @JvmStatic
    fun setFlightDateTime(view: TextView, date: String) {
        // The pattern expects a numeric zone offset after the seconds, as in T14:05:00+0100, while
        // the output keeps only the HH:mm part and drops the date and the seconds.
        val flightDate = DateTools.getDate(date, "yyyy-MM-dd'T'HH:mm:ssZ")
        view.text = DateTools.getDateAsString(flightDate, "HH:mm")
    }
}

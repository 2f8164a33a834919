/*
 * Turns raw distances, durations, dates and seat counts into display text for result screens using
 * string resources. The data-binding adapters write this text into TextViews. formatDistance and
 * formatDurationToDisplay are plain functions, so code outside bindings can call them directly.
 */
package com.calberio.route.ui.result

import android.content.res.Resources
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.calberio.core.R
import com.`is`.android.sharedextensions.toString
import java.util.Date

object ResultDatabindingAdapters {

    /**
     * Builds an optional leading space followed by either a metre value or a kilometre value. For
     * example, 1500.0 gives km_value filled with 1.5, and 250.7 gives m_value filled with 250.
     */
    fun formatDistance(res: Resources, distanceInMeters: Double, spaceBefore: Boolean = false): String {
        val formattedDistance = StringBuilder()
        formattedDistance.append(if (spaceBefore) " " else "")
        when {
            distanceInMeters > 1.0 && distanceInMeters < 999.0 -> formattedDistance.append(res.getString(R.string.m_value, distanceInMeters.toInt()))
            distanceInMeters > 1000.0 -> formattedDistance.append(res.getString(R.string.km_value, (distanceInMeters / 1000f)))
        }
        return formattedDistance.toString()
    }

    @JvmStatic
    @BindingAdapter("routeFullDurationTime")
    fun routeFullDurationTime(view: TextView, duration: Int?) {
        // A null or negative duration leaves the view's current text untouched rather than
        // clearing it.
        duration?.takeIf { it >= 0 }?.let {
            view.text = formatDurationToDisplay(view.resources, it)
        }
    }

    @JvmStatic
    @BindingAdapter("formatedStartDateTime")
    fun startDateTime(view: TextView, date: Date) {
        view.text = date.toString("HH'h'mm")
    }

    @JvmStatic
    @BindingAdapter("formatedEndDateTime")
    fun endDateTime(view: TextView, date: Date) {
        view.text = date.toString("HH'h'mm")
    }

    @JvmStatic
    @BindingAdapter("nbSeats")
    fun nbSeats(view: TextView, nbSeats: Int) {
        view.text = view.resources.getString(R.string.vtc_nb_seats, nbSeats)
    }

    @JvmStatic
    fun formatDurationToDisplay(res: Resources, timeInSec: Int): String {
        val minuteString = res.getString(R.string.suffix_unit_minutes)
        val stringTime = res.getString(R.string.lower_time_duration)
        // Integer division truncates, so leftover seconds never round a minute up: 119 s gives 1
        // minute and 59 seconds.
        val minutes = timeInSec / 60 % 60
        val hours = timeInSec / 3600 % 60
        val seconds = timeInSec % 60
        val infoLine = StringBuilder()

        if (hours > 0) {
            infoLine.append(res.getString(R.string.duration_above_hour))
        } else {
            if (minutes > 0) {
                if (hours > 0 && minutes < 10) {
                    infoLine.append("0")
                }
                infoLine.append(minutes)
                if (hours <= 0) {
                    infoLine.append(" ").append(minuteString)
                }
            }
            if (hours <= 0 && minutes <= 0 && seconds > 0) {
                infoLine.append(stringTime).append(" ").append(minuteString)
            }
        }
        return infoLine.toString()
    }

}

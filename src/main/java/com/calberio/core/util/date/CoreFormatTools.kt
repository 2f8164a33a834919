package com.calberio.core.util.date

import android.content.res.Resources
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.data.type.TextAndDescription
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats durations given in seconds into short display strings built from localized unit
 * suffixes.
 */
object CoreFormatTools {

    enum class DurationDepth {
        Day,
        Hour,
        Minute
    }

    @JvmStatic
    @JvmOverloads
    fun formatDurationToDisplay(timeInSec: Long, resources: Resources, depth: DurationDepth = DurationDepth.Day,): String {
        val suffixHour = resources.getString(R.string.suffix_unit_hour)
        val suffixMinute = resources.getString(R.string.suffix_unit_minutes)
        val suffixUnderOneMin = resources.getString(R.string.lower_time_duration)

        // Calculate the different durations
        val safeTimeInSec = timeInSec.coerceAtLeast(0)
        // Whole days; negative input was
        // already clamped to zero.
        val durationInDays = safeTimeInSec / 86400
        // Total number of minutes, and the minutes left within the hour
        val durationInTotalMin = safeTimeInSec / 60
        val durationInMin = durationInTotalMin % 60
        // Hours within the day: 90000 s gives 25 total hours, which becomes 1.
        val durationInHours = (safeTimeInSec / 3600) % 24
        val durationInSec = safeTimeInSec % 60

        // StringBuilder used to build the string to return
        val builder = StringBuilder()
        // If we have at least one day
        if (durationInDays > 0 && depth == DurationDepth.Day) {
            builder.append(durationInDays).append(resources.getString(R.string.suffix_unit_day)).append(" ")
        }
        // The hours are displayed when the depth is Day or Hour
        if ((durationInHours > 0 || (depth == DurationDepth.Hour && durationInTotalMin >= 60)) && (depth == DurationDepth.Day || depth == DurationDepth.Hour)) {
            // If we need to display the depth of Hour, we should count all the previous days in.
            val hourToDisplay = if (depth == DurationDepth.Hour) durationInTotalMin / 60 else durationInHours
            // With Hour depth the total hours are shown, so 90000 s shows 25 h even though
            // durationInHours is 1.
            builder.append(hourToDisplay).apply {
                append(suffixHour)
                if (durationInMin > 0 && durationInDays > 0) {
                    append(" ")
                }
            }
        }
        // if there are minutes diff
        if (durationInMin > 0 || (depth == DurationDepth.Minute && durationInTotalMin > 0)) {
            // display 0 before minutes if days or hours are positive and minutes < 10
            if (durationInDays > 0 || durationInHours > 0) {
                // A zero pads minutes under 10 after an hour or day, for example 3660 s shows 1h
                // then 01.
                if (durationInMin < 10 && listOf(DurationDepth.Hour, DurationDepth.Day).contains(depth)) {
                    builder.append("0")
                }
                else if (durationInTotalMin < 10 && depth == DurationDepth.Minute) {
                    builder.append("0")
                }
            }
            when (depth) {
                DurationDepth.Minute -> builder.append(durationInTotalMin)
                else -> {
                    builder.append(durationInMin)
                    if (durationInHours == 0L) {
                        builder.append(" ")
                    }
                }
            }

            // The minute suffix is dropped when only hours and minutes show, so 3660 s reads as
            // hours followed by bare minutes.
            if (durationInDays != 0L || durationInHours == 0L || depth == DurationDepth.Minute) builder.append(suffixMinute)
        }
        // If no hours and minutes but seconds is positive
        if (durationInTotalMin <= 0 && durationInSec >= 0) {
            builder.append("$suffixUnderOneMin $suffixMinute")
        }
        // Trimming removes the trailing space left by the day or minute parts.
        return builder.toString().trim()
    }

    fun formatDurationToDisplayAndA11y(
        timeInSec: Long,
        resources: Resources,
        depth: DurationDepth,
        format: (StringResource) -> StringResource
    ) : TextAndDescription {
        val durationDisplayed = formatDurationToDisplay(timeInSec, resources, depth)
        // accessibility description
        val displayText = StringResource(durationDisplayed)
        // Under one minute the spoken text comes from a separate resource instead of the displayed
        // text.
        val a11yDescription = if (timeInSec < 60) {
            val display1MinOrLess = StringResource(resources.getString(R.string.less_than_one_min_a11y))
            format(display1MinOrLess)
        } else {
            format(displayText)
        }

        Timber.i("timeInSec: $timeInSec, depth: $depth")
        return TextAndDescription(displayText, a11yDescription)
    }

    /**
     * Formats in 24-hour time using the device default locale and time zone.
     */
    fun getHours(date: Date): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }
}

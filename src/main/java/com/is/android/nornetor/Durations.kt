/*
 * Formats durations given in seconds as compact text in minutes, hours or days. Optionally, it
 * first rounds the duration in minutes through Numbers.roundToNearest with a step of 15.
 * formatHours produces a looser hour estimate, and formatForVoice reuses format and swaps unit
 * letters for localized words.
 */
package com.`is`.android.nornetor

import android.content.Context

/**
 * Durations are measured in seconds, so these are 60, 3600 and 86400.
 */
private const val ONE_MINUTE = 60.0
private const val ONE_HOUR = ONE_MINUTE * 60
private const val ONE_DAY = ONE_HOUR * 24

object Durations {
    @JvmOverloads
    fun format(seconds: Long, roundToNearest: Boolean = false): String {
        var newSeconds = seconds
        if (roundToNearest) {
            // round to nearest 15
            val trueMinutes = Math.floor(seconds / ONE_MINUTE).toInt()
            val rounded = Numbers.roundToNearest(trueMinutes.toLong(), 15).toInt()
            newSeconds = (rounded * ONE_MINUTE).toLong()
        }
        val value = newSeconds.toDouble()
        // Example: 3725 s is under a day, giving 1 hour, 125 s left and 2 minutes, so "1h 2min".
        // 45 s gives "0min" and 90000 s gives "1 j".
        return when {
            value < ONE_HOUR -> {
                val minutes = Math.floor(value / ONE_MINUTE)
                return "${minutes.toInt()}min"
            }
            value < ONE_DAY -> {
                val hours = Math.floor(value / ONE_HOUR)
                val restSeconds = value % ONE_HOUR
                val mins = Math.floor(restSeconds / ONE_MINUTE)
                val minutesAddendum = if (mins != 0.0) "${mins.toInt()}min" else ""
                return "${hours.toInt()}h $minutesAddendum"
            }
            else -> {
                val days = Math.floor(value / ONE_DAY)
                return "${days.toInt()} j"
            }
        }
    }

    fun formatHours(seconds: Long, roundToNearest: Boolean): String {
        var newSeconds = seconds
        if (roundToNearest) {
            // Unlike format, partial minutes round up here, so 61 s counts as 2 minutes.
            val trueMinutes = Math.ceil(seconds / ONE_MINUTE).toInt()
            val rounded = Numbers.roundToNearest(trueMinutes.toLong(), 15).toInt()
            newSeconds = (rounded * ONE_MINUTE).toLong()
        }
        val value = newSeconds.toDouble()
        return when {
            value < ONE_HOUR -> {
                return "~ 1h"
            }
            value < ONE_DAY -> {
                val hours = Math.floor(value / ONE_HOUR)
                val restSeconds = value % ONE_HOUR
                // Leftover minutes of 0, 15 and 30 get specific texts. Any other value, such as 45
                // without rounding, shows the next whole hour, e.g. "~3h" for 2 h 45.
                return when (val mins = Math.floor(restSeconds / ONE_MINUTE).toInt()) {
                    0 -> "${hours.toInt()} h"
                    15 -> "~ ${hours.toInt()} h"
                    30 -> "${hours.toInt()} - ${hours.toInt() + 1}h"
                    else -> "~${hours.toInt() + 1}h"
                }
            }
            else -> {
                val days = Math.floor(value / ONE_DAY)
                return "${days.toInt()} j"
            }
        }
    }

    fun formatForVoice(context: Context, seconds: Long): String {
        // The "min" replacement runs before the single-letter "h" and "j" replacements, which then
        // act on the resulting text.
        return format(seconds)
            .replace("min", context.getString(R.string.common_minute))
            .replace("h", context.getString(R.string.common_hour))
            .replace("j", context.getString(R.string.common_day))
    }
}

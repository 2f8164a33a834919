/*
 * Turns a nullable Date into an hour-and-minute string for the screen or for speech, or "?" when
 * it is null, and shifts a Date by a number of seconds. Formatting uses the device's default
 * locale.
 */
package com.`is`.android.nornetor

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    fun toHoursAndMinutes(date: Date?): String {
        // "HH" is the 0-23 hour field, so midnight prints as 00:00. A null date gives
        // "?".
        return date?.let { simpleFormat(date, "HH':'mm") } ?: "?"
    }

    /**
     * The localized hour word is wrapped in single quotes so SimpleDateFormat prints it as literal
     * text between the hour and minute fields.
     */
    fun formatForVoice(context: Context, date: Date?): String {
        return date?.let {
            simpleFormat(
                date,
                "HH '" + context.getString(R.string.common_hour) + "' mm"
            )
        } ?: "?"
    }

    fun plusSeconds(date: Date, seconds: Int): Date {
        // Works on a copy, so the caller's Date keeps its original time.
        val c = Date(date.time)
        c.time = c.time + seconds * 1000
        return c
    }

    fun simpleFormat(date: Date, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        return dateFormat.format(date)
    }
}

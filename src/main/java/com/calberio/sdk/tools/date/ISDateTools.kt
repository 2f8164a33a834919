/*
 * Shifts a date by a whole number of days and returns a new Date, leaving the argument unchanged.
 */
package com.calberio.sdk.tools.date

import java.util.Calendar
import java.util.Date

/**
 * Date arithmetic on the device's calendar.
 */
object ISDateTools {

    @JvmStatic
    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply {
            time = date
            // Negative counts move backwards, and the calendar carries across month and year ends.
            add(Calendar.DAY_OF_YEAR, days)
        }.time
}

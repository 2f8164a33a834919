/*
 * Shows the platform date and time picker dialogs, starting from a given Date, and reports the
 * user's choice as a Calendar through a callback. datePicker opens one date dialog whose listener
 * goes through onDateSet. dateTimePicker chains a date dialog into a time dialog and writes both
 * choices into one shared result Calendar before calling back once. Both apply optional minimum
 * and maximum dates to the date widget. If building a dialog throws, the error is logged and
 * nothing is shown.
 */
package com.calberio.core.util.date

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.calberio.log.Timber
import java.util.Calendar
import java.util.Date

fun datePicker(
    context: Context,
    currentDate: Date = Date(),
    minDate: Date? = null,
    maxDate: Date? = null,
    onDateTimeSet: (Calendar) -> Unit
) {
    val currentCalendar = Calendar.getInstance().also {
        it.time = currentDate
    }
    // The result starts at the current moment and only year, month and day are replaced later, so
    // the time of day when the picker opened stays in the result.
    val resultCalendar = Calendar.getInstance()

    datePickerDialog(
        context,
        currentCalendar,
        DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            onDateSet(resultCalendar, onDateTimeSet, view, year, month, dayOfMonth)
        }
    )?.apply {
        // Bounds are set only when given, as epoch milliseconds from Date.time.
        minDate?.time?.let { datePicker.minDate = it }
        maxDate?.time?.let { datePicker.maxDate = it }
    }?.show()
}

/** The date picker's listener: sets the chosen day on calendar and hands it to onDateTimeSet. */
fun onDateSet(calendar: Calendar, onDateTimeSet: (Calendar) -> Unit, view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
    // Calendar.set(year, month, day) leaves hour and minute as they were; month is zero-based,
    // matching what DatePicker passes.
    calendar.also {
        it.set(year, month, dayOfMonth)
    }
    onDateTimeSet.invoke(calendar)
}

fun dateTimePicker(
    context: Context,
    currentDate: Date = Date(),
    minDate: Date? = null,
    maxDate: Date? = null,
    onDateTimeSet: (Calendar) -> Unit
) {
    val currentCalendar = Calendar.getInstance().also {
        it.time = currentDate
    }
    val resultCalendar = Calendar.getInstance()
    // This runs only after the date step; seconds and milliseconds are zeroed, so picking 14:05
    // gives exactly 14:05:00.000 on the chosen day.
    val timeListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        resultCalendar.also {
            it.set(Calendar.HOUR_OF_DAY, hourOfDay)
            it.set(Calendar.MINUTE, minute)
            it[Calendar.SECOND] = 0
            it[Calendar.MILLISECOND] = 0
        }
        onDateTimeSet.invoke(resultCalendar)
    }
    datePickerDialog(
        context,
        currentCalendar,
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            resultCalendar.also {
                // The date must be written here first, because timeListener later sets hour and
                // minute on this same Calendar.
                it.set(year, month, dayOfMonth)
            }

            // The time dialog opens at the hour and minute of currentDate, not at the time already
            // held in resultCalendar.
            timePickerDialog(
                context,
                currentCalendar,
                timeListener
            )?.show()
        }
    )?.apply {
        minDate?.time?.let { datePicker.minDate = it }
        maxDate?.time?.let { datePicker.maxDate = it }
    }?.show()
}

/**
 * Returns null when the constructor throws, so the callers' ?.apply and ?.show are skipped and no
 * dialog appears.
 */
private fun datePickerDialog(context: Context, currentCalendar: Calendar, dateListener: DatePickerDialog.OnDateSetListener) = try {
    DatePickerDialog(
        context,
        dateListener,
        currentCalendar.get(Calendar.YEAR),
        currentCalendar.get(Calendar.MONTH),
        currentCalendar.get(Calendar.DAY_OF_MONTH)
    )
} catch (e: Exception) {
    Timber.w(e)
    null
}

private fun timePickerDialog(context: Context, currentCalendar: Calendar, timeListener: TimePickerDialog.OnTimeSetListener) = try {
    // The last argument true shows the clock in 24-hour mode.
    TimePickerDialog(
        context,
        timeListener,
        currentCalendar.get(Calendar.HOUR_OF_DAY),
        currentCalendar.get(Calendar.MINUTE),
        true
    )
} catch (e: Exception) {
    Timber.w(e)
    null
}

/*
 * Renders a "schedules at" header with an outlined button showing the current date string, and
 * lets the user pick a new date and time through Material date and time dialogs. Clicking the
 * button goes through the host fragment: its context and child fragment manager open the date
 * picker, whose confirmation opens a time picker, whose confirmation calls onDateChanged with the
 * combined Date. Without a fragment, clicking does nothing. The button's accessibility click
 * action and label are set by hand, and the date text gets a spoken description in a longer form.
 */
package com.calberio.feature.schedules.components

import android.content.Context
import android.text.format.DateFormat
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Event
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.calberio.design.compose.util.instantColors
import com.calberio.design.compose.util.instantTypography
import com.calberio.feature.schedules.R
import com.`is`.android.sharedextensions.parseDate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Composable
fun StopDateSelectorLineFilter(
    currentDateString: String,
    fragment: Fragment?,
    onDateChanged: (Date) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.instantColors.greySurface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.schedules_stoppoint_schedules_at),
                style = MaterialTheme.instantTypography.listHeader,
            )

            val actionDescription = stringResource(R.string.schedules_a11y_stop_see_all_schedules_at_date)

            // Remembered without keys, so the lambda built on first composition, holding that
            // composition's fragment and onDateChanged, is reused on later recompositions.
            val onClickAction = remember<() -> Unit> {
                {
                    fragment?.let {
                        showDateTimeDialog(
                            context = it.requireContext(),
                            fragmentManager = it.childFragmentManager,
                            onDateChanged = onDateChanged
                        )
                    }
                }
            }

            OutlinedButton(
                onClick = onClickAction,
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.instantColors.secondary,
                ),
                contentPadding = PaddingValues(8.dp),
                modifier = Modifier
                    .padding(
                        horizontal = 4.dp,
                    )
                    .semantics {
                        // Gives the semantic click action a custom label; returning true reports
                        // the action as handled.
                        onClick(actionDescription) {
                            onClickAction()
                            true
                        }
                        // Marks the button as a container so accessibility services treat its icon
                        // and text as one group.
                        isContainer = true
                    }
            ) {
                Icon(
                    imageVector = Icons.Default.Event,
                    contentDescription = stringResource(R.string.schedules_a11y_stop_date_selector_calendar),
                )

                Spacer(modifier = Modifier.size(4.dp))

                Text(
                    text = currentDateString,
                    style = MaterialTheme.instantTypography.listHeader,
                    modifier = Modifier.semantics(false) {
                        // Parses the shown text as "dd/MM HH:mm" and reformats it with the default
                        // locale into a spelled-out month and time, so screen readers hear a
                        // readable date; if parsing fails the description is empty.
                        contentDescription =
                            currentDateString.parseDate("dd/MM HH:mm")?.let {
                                SimpleDateFormat(
                                    "d MMMM' \u00e0 'HH'h'mm",
                                    Locale.getDefault()
                                ).format(it)
                            } ?: ""
                    }
                )
            }
        }
    }
}

/**
 * Chains two dialogs: confirming a day in the date picker builds and shows the time picker, and
 * confirming the time delivers the final Date; cancelling either dialog never calls onDateChanged.
 */
private fun showDateTimeDialog(
    context: Context,
    fragmentManager: FragmentManager,
    onDateChanged: (Date) -> Unit,
) {
    // Captured once when the dialogs open, this instant is the preselected day, the default time
    // of day and the reference for the past check.
    val now = Date()

    // The validator only lets the user confirm days from today onward.
    val datePicker = MaterialDatePicker.Builder.datePicker()
        .setTitleText(context.getString(R.string.schedules_stop_date_picker_date))
        .setSelection(now.time)
        .setCalendarConstraints(
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.now())
                .build()
        )
        .build()

    // Converts the picked day to local time at now's time of day, then asks for the hour starting
    // from now's hour and minute.
    val dateListener: (Long) -> Unit = { pickedDate ->
        // The picker reports UTC midnight of the chosen day, so the day is read in UTC
        val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utcCal.timeInMillis = pickedDate
        val calendar = Calendar.getInstance()
        calendar.set(utcCal[Calendar.YEAR], utcCal[Calendar.MONTH], utcCal[Calendar.DAY_OF_MONTH])

        // The picked day starts with the current time of day
        val nowCal = Calendar.getInstance()
        nowCal.time = now
        calendar[Calendar.HOUR_OF_DAY] = nowCal[Calendar.HOUR_OF_DAY]
        calendar[Calendar.MINUTE] = nowCal[Calendar.MINUTE]
        calendar[Calendar.SECOND] = nowCal[Calendar.SECOND]
        calendar[Calendar.MILLISECOND] = nowCal[Calendar.MILLISECOND]

        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(calendar[Calendar.HOUR_OF_DAY])
            .setMinute(calendar[Calendar.MINUTE])
            .setTitleText(context.getString(R.string.schedules_stop_date_picker_hour))
            .build()

        timePicker.show(fragmentManager, null)
        timePicker.addOnPositiveButtonClickListener {
            // The picked day carries now's seconds and milliseconds, so picking today gives a Date
            // exactly equal to now and passes the check through the equality branch.
            val newDate = Date(calendar.time.time)
            // The chosen hour is only applied when the picked day is not in the past
            if (newDate.after(now) || newDate == now) {
                // Example: now is the 10th at 14:30; picking the 12th and 09:00 yields the 12th at
                // 09:00, with seconds and milliseconds still taken from now.
                calendar[Calendar.HOUR_OF_DAY] = timePicker.hour
                calendar[Calendar.MINUTE] = timePicker.minute
            } else {
                // In this branch the hour and minute stay at now's time of day, and a short toast
                // uses the time picker view's context.
                Toast.makeText(
                    it.context,
                    R.string.schedules_stop_date_picker_in_past,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Called in both branches, so a Date is always delivered once the time dialog is
            // confirmed.
            onDateChanged(calendar.time)
        }
    }

    // The listener is attached before the picker is shown, so the first confirmation is never
    // missed.
    datePicker.addOnPositiveButtonClickListener(dateListener)
    datePicker.show(fragmentManager, null)
}

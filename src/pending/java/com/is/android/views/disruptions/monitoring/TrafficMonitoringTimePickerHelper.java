package com.is.android.views.disruptions.monitoring;

import androidx.fragment.app.FragmentManager;

import com.calberio.instantbase.model.alerting.AlertingSchedule;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Drives a two-step pick: the start-time dialog opens the end-time dialog, and only then is the
 * listener told both values.
 */
public class TrafficMonitoringTimePickerHelper {

    public interface TimePickListener {
        void startPickingTimeSlot(AlertingSchedule oldTrafficMonitoring);

        void onTimeSlotValuePicked(AlertingSchedule oldTrafficMonitoring, Calendar timeStart, Calendar timeEnd);
    }

    /**
     * New slots default to 06:30 for the start and 19:30 for the end. Existing slots are parsed as
     * "HH:mm". If parsing fails, the current time of day is kept. Only the hour and minute are
     * set, so the seconds are those of the current time until the pick overwrites them.
     */
    private Calendar getCalendarInit(AlertingSchedule oldTrafficMonitoring, boolean start) {
        Calendar calendarStart = Calendar.getInstance();

        if (oldTrafficMonitoring == null) {
            calendarStart.set(Calendar.HOUR_OF_DAY, start ? 6 : 19);
            calendarStart.set(Calendar.MINUTE, 30);
        } else {
            Date date = null;
            try {
                date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(start ? oldTrafficMonitoring.getStartTime() : oldTrafficMonitoring.getEndTime());
                calendarStart.set(Calendar.HOUR_OF_DAY, date.getHours());
                calendarStart.set(Calendar.MINUTE, date.getMinutes());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return calendarStart;
    }

    private void pickTimeSlotEnd(FragmentManager fragmentManager, final AlertingSchedule oldTrafficMonitoring, final Calendar timeStart,
                                 final TimePickListener timePickListener) {

        // The end calendar is separate from the start calendar, so the two picked values never
        // alias each other.
        final Calendar cal = getCalendarInit(oldTrafficMonitoring,false);

        TimePickerDialog tpdEnd = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

                        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, 0);

                        timePickListener.onTimeSlotValuePicked(oldTrafficMonitoring, timeStart, cal);

                    }
                },
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                0,
                true
        );

        tpdEnd.setTitle("Fin de la plage horaire :");
        // The end cannot be set earlier than the chosen start, which keeps the slot within a
        // single day.
        tpdEnd.setMinTime(timeStart.get(Calendar.HOUR_OF_DAY), timeStart.get(Calendar.MINUTE), 0);
        // Hours step by 1 and minutes by 5, so a default time such as 06:30 is a valid position.
        tpdEnd.setTimeInterval(1, 5);
        tpdEnd.show(fragmentManager, "timePickerDialog");
    }

    public void pickTimeSlotStart(final FragmentManager fragmentManager, final AlertingSchedule oldTrafficMonitoring, final TimePickListener timePickListener) {

        final Calendar cal = getCalendarInit(oldTrafficMonitoring,true);

        TimePickerDialog tpdStart = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {

                        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        cal.set(Calendar.MINUTE, minute);
                        cal.set(Calendar.SECOND, 0);

                        // The start picker only triggers the end picker. If the end dialog is
                        // dismissed, nothing is reported and the start value is lost.
                        pickTimeSlotEnd(fragmentManager, oldTrafficMonitoring, cal, timePickListener);
                    }
                },
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                0,
                true
        );
        tpdStart.setTitle("Départ de la plage horaire :");
        tpdStart.setTimeInterval(1, 5);
        tpdStart.show(fragmentManager, "timePickerDialog");
    }
}

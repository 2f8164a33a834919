/*
 * Receives the hour and minute set in a time dialog and forwards them, with the stored calendar,
 * Kotlin callback and picker view, to a static handler.
 */
package picker.listeners;

public final class TimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {

    public final java.util.Calendar calendar;
    public final kotlin.jvm.functions.Function1 callback;

    public TimeSetListener(java.util.Calendar calendar, kotlin.jvm.functions.Function1 callback) {
        this.calendar = calendar;
        this.callback = callback;
    }

    @Override
    public void onTimeSet(android.widget.TimePicker view, int hour, int minute) {
        // The hour arrives in 24-hour form, from 0 to 23, as the platform's TimePicker reports it.
        com.calberio.core.util.date.PickerDialogsKt.onTimeSet(calendar, callback, view, hour, minute);
    }
}

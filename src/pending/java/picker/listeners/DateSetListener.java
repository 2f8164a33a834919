/*
 * Acts as the date callback of a date dialog. It passes the chosen year, month and day, together
 * with both calendars, the context and a time listener, to a single static handler.
 */
package picker.listeners;

public final class DateSetListener implements android.app.DatePickerDialog.OnDateSetListener {

    public final java.util.Calendar date;
    public final android.content.Context context;
    public final java.util.Calendar time;
    /**
     * The field is declared with the platform interface type, but the constructor accepts only a
     * TimeSetListener, so every instance holds one.
     */
    public final android.app.TimePickerDialog.OnTimeSetListener timeListener;

    public DateSetListener(
            java.util.Calendar date,
            android.content.Context context,
            java.util.Calendar time,
            TimeSetListener timeListener) {
        this.date = date;
        this.context = context;
        this.time = time;
        this.timeListener = timeListener;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        // The month is zero-based, as the platform's DatePicker reports it.
        com.calberio.core.util.date.PickerDialogsKt.onDateSetThenPickTime(date, context, time, timeListener, view, year, month, dayOfMonth);
    }
}

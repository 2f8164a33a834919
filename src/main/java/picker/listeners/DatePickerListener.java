/*
 * Receives the date set in a date picker dialog and forwards the year, month and day, along with
 * the stored calendar and the picker view, to one of two static handlers.
 */
package picker.listeners;

// `kind` 0 hands the date to a Kotlin callback, any other value to a Fragment.
public final class DatePickerListener implements android.app.DatePickerDialog.OnDateSetListener {

    /**
     * Calendar handed to whichever handler runs, on every call.
     */
    public final java.util.Calendar calendar;
    public final Object target;
    public final int kind;

    public DatePickerListener(java.util.Calendar calendar, Object target, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.target = target;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException at date-set time if `target` is not a
                // Function1. The month is zero-based, as android.widget.DatePicker reports it, and
                // is passed on unchanged.
                com.calberio.core.util.date.PickerDialogsKt.onDateSet(calendar, (kotlin.jvm.functions.Function1) target, view, year, month, dayOfMonth);
                return;
            default:
                // Any kind other than 0 lands here, negative values included.
                com.is.android.tools.date.DateTools.onDateSet(calendar, (androidx.fragment.app.Fragment) target, view, year, month, dayOfMonth);
        }
    }
}

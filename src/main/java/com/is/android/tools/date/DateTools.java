package com.is.android.tools.date;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.calberio.sdk.tools.DateFormatInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import picker.listeners.DatePickerListener;

/**
 * Date parsing and formatting for the app's models. A model that carries dates as text says in
 * which pattern through {@link DateFormatInterface#getDateFormat()}.
 */
public final class DateTools {

    private static final String ISO8601 = "yyyy-MM-dd'T'HH:mm:ssZ";

    private DateTools() {
    }

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    // Parsing

    /** The date in the given pattern, or null when it is null or does not match. */
    public static Date getDate(String date, String pattern) {
        if (date == null) return null;
        try {
            return format(pattern).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date in the pattern of its model, or null when it is null or does not match. */
    public static Date getDate(String date, DateFormatInterface model) {
        return getDate(date, model.getDateFormat());
    }

    /** An ISO 8601 date such as 2024-05-01T14:30:00+0200, or null. */
    public static Date parseISO8601Date(String date) {
        return getDate(date, ISO8601);
    }

    public static boolean isValidDateFormat(String pattern, String value) {
        return getDate(value, pattern) != null;
    }

    // Formatting

    public static String getDateAsString(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static String getDateAsString(Date date, DateFormatInterface model) {
        return getDateAsString(date, model.getDateFormat());
    }

    public static String getNowDateAsString(DateFormatInterface model) {
        return getDateAsString(new Date(), model);
    }

    public static String formatDateIso8601(Date date) {
        return getDateAsString(date, ISO8601);
    }

    /** Hours and minutes, e.g. 14:30. */
    public static String getHours(Date date) {
        return getDateAsString(date, "HH:mm");
    }

    /** Hours and minutes of a model's date; empty when the date cannot be read. */
    public static String getHours(String date, DateFormatInterface model) {
        Date parsed = getDate(date, model);
        return parsed == null ? "" : getHours(parsed);
    }

    /** Hours and minutes with an h between them, e.g. 14h30. */
    public static String getHoursWithHSymbol(Date date) {
        return getDateAsString(date, "HH'h'mm");
    }

    /** Day and month written out, e.g. Wednesday 1 May. */
    public static String readableDate(Date date) {
        return getDateAsString(date, "EEEE d MMMM");
    }

    public static String getMonthAndYear(String date, DateFormatInterface model) {
        Date parsed = getDate(date, model);
        return parsed == null ? "" : getDateAsString(parsed, "MMMM yyyy");
    }

    /** The day of a model's date written out, with its time when asked; empty when unreadable. */
    public static String getReadableDateAsString(Context context, String date, DateFormatInterface model, boolean withTime) {
        Date parsed = getDate(date, model);
        if (parsed == null) return "";
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY;
        if (withTime) flags |= DateUtils.FORMAT_SHOW_TIME;
        return DateUtils.formatDateTime(context, parsed.getTime(), flags);
    }

    /** A date read in one pattern and written in another; empty when it cannot be read. */
    public static String getReadableDateAsString(String date, String inPattern, String outPattern, Context context) {
        Date parsed = getDate(date, inPattern);
        return parsed == null ? "" : getDateAsString(parsed, outPattern);
    }

    /** How long ago a time was, e.g. "5 minutes ago". */
    public static String getFormattedTimeAgo(long time, Context context) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** When a model was last updated, relative to now; empty when its date cannot be read. */
    public static CharSequence getLastUpdateDateAsString(String date, DateFormatInterface model) {
        Date parsed = getDate(date, model);
        return parsed == null ? "" : DateUtils.getRelativeTimeSpanString(parsed.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    /** The seconds between a model's date and now, as text; empty when the date cannot be read. */
    public static String secondsFromNow(String date, DateFormatInterface model) {
        Date parsed = getDate(date, model);
        return parsed == null ? "" : String.valueOf((System.currentTimeMillis() - parsed.getTime()) / 1000);
    }

    // Comparing and computing

    public static boolean isToday(String date, DateFormatInterface model) {
        Date parsed = getDate(date, model);
        return parsed != null && DateUtils.isToday(parsed.getTime());
    }

    /** True for a date before today's midnight. */
    public static boolean beforeToday(String date, DateFormatInterface model) {
        Date parsed = getDate(date, model);
        if (parsed == null) return false;
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return parsed.before(midnight.getTime());
    }

    public static Date addHours(Date date, int hours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    /** Whole years from the first date to the second, e.g. a person's age. */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH)
                || (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) > b.get(Calendar.DAY_OF_MONTH))) {
            diff--;
        }
        return diff;
    }

    // Picking

    /**
     * Opens a date picker on the selected date, within the given bounds (either may be null);
     * the chosen date goes to the fragment when it listens for dates.
     */
    public static void showDatePicker(Fragment fragment, Date selected, Date minDate, Date maxDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selected != null ? selected : new Date());
        DatePickerDialog dialog = new DatePickerDialog(fragment.requireContext(),
                new DatePickerListener(calendar, fragment, 1),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getTime());
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getTime());
        dialog.show();
    }

    public static void onDateSet(Calendar calendar, Fragment target, DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        if (target instanceof DatePickerDialog.OnDateSetListener) {
            ((DatePickerDialog.OnDateSetListener) target).onDateSet(view, year, month, dayOfMonth);
        }
    }
}

/*
 * Formats and parses dates with SimpleDateFormat, defaulting to the device locale and time zone,
 * and shifts a date by an amount of a calendar unit. Every call builds its own formatter, so none
 * is shared between threads. A parse failure is written to the debug trace and gives null instead
 * of an exception.
 */
package com.gallavik.toolbox.spirtechmodule.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting, parsing and arithmetic of the card libraries. Parsing returns null when the
 * text does not match the pattern.
 */
public class sDateTools {

    public enum AddedTime { SECONDS, MINUTES, HOURS, DAYS, MONTHS, YEARS }

    public static final String kDefaultFormat = "dd/MM/yyyy";

    public static String dateToString(Date date) {
        return dateToString(date, kDefaultFormat);
    }

    public static String dateToString(Date date, String pattern) {
        return dateToString(date, pattern, Locale.getDefault(), TimeZone.getDefault());
    }

    public static String dateToString(Date date, String pattern, Locale locale, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        // The zone is set before formatting, so one instant can print as a different day in
        // another zone.
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    public static Date stringToDate(String text, String pattern) {
        return stringToDate(text, pattern, Locale.getDefault(), TimeZone.getDefault());
    }

    public static Date stringToDate(String text, String pattern, Locale locale, TimeZone timeZone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
            format.setTimeZone(timeZone);
            // A mismatch, or null text, throws and is caught below; parse reads from the start and
            // may leave trailing text unread.
            return format.parse(text);
        } catch (Exception e) {
            D.x("stringToDate", sDateTools.class, e);
            return null;
        }
    }

    public static Date addToDate(Date date, int amount, AddedTime unit, TimeZone timeZone) {
        // The calendar works in the given zone, so a day added across a daylight-saving change
        // keeps the wall-clock hour.
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        int field;
        switch (unit) {
            case SECONDS: field = Calendar.SECOND; break;
            case MINUTES: field = Calendar.MINUTE; break;
            case HOURS: field = Calendar.HOUR_OF_DAY; break;
            case MONTHS: field = Calendar.MONTH; break;
            case YEARS: field = Calendar.YEAR; break;
            // DAYS lands here; add() carries into month and year, so 31/01 plus one day gives
            // 01/02, and a negative amount subtracts.
            default: field = Calendar.DAY_OF_MONTH; break;
        }
        calendar.add(field, amount);
        return calendar.getTime();
    }
}

/*
 * Shares six SimpleDateFormat instances built with the default locale and time zone. They cover
 * timestamps with milliseconds, dates with a two- or four-digit year, with or without hours and
 * minutes, and hour-minute times alone.
 */
package com.gallavik.ybo.androidintercodemanager.datamodel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class DateFormats {

    public final static DateFormat kFaresDateFormatLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public final static DateFormat kDateFormatLong = new SimpleDateFormat("dd/MM/yy HH:mm");
    public final static DateFormat kHourFormat = new SimpleDateFormat("HH:mm");
    public final static DateFormat kDateFormat = new SimpleDateFormat("dd/MM/yy");
    public final static DateFormat kDateFormatLong4d = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    public final static DateFormat kDateFormat4d = new SimpleDateFormat("dd/MM/yyyy");

}

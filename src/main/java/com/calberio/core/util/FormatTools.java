/*
 * Formatting helpers that turn raw numbers and strings into display text: wait times, distances
 * read from string resources, and colour strings. formatMinutes converts seconds and reuses the
 * wait-time formatter.
 */
package com.calberio.core.util;

import android.content.Context;

import com.calberio.core.R;

import builders.StringBuilders;
import text.TextHelpers;

public class FormatTools {

    /**
     * Used to format the next departures wait time.
     */
    public static String formatNextDepartureFormat(int minutes, String more) {
        // Under one hour the minutes go to TextHelpers.join unchanged; from 60 up the value splits
        // into hours and minutes joined by more.
        if (minutes < 60) {
        	return TextHelpers.join(minutes, "");
        } else {
            int hour = minutes / 60;
            int minute = minutes % 60;
            // Minutes below ten get a leading zero, so 125 with more "h" gives "2h05" rather than
            // "2h5".
            if (minute < 10) {
                return hour + more + "0" + minute;
            } else {
                return hour + more + minute;
            }
        }
    }

    public static String formatDistance(Context context, long distance) {
        return formatDistance(context, distance, true);
    }

    public static String formatDistance(Context context, long distance, boolean separate) {
        final StringBuilder result = StringBuilders.startBuilder(separate ? " " : "");
        // Distances from 1000 are divided as a float, so 1500 passes 1.5 to km_value; zero or
        // negative distances return only the optional leading space.
        if (distance > 0 && distance < 1000) {
            return result.append(context.getResources().getString(R.string.m_value, distance)).toString();
        } else if (distance >= 1000) {
            return result.append(context.getResources().getString(R.string.km_value, distance / 1000f)).toString();
        } else { // no positive distance
            return result.toString();
        }
    }

    public static String formatMinutes(long sec, String more) {
        // Integer division truncates, so 119 seconds counts as one minute.
        return formatNextDepartureFormat((int) (sec / 60), more);
    }

    public static String formatColor(String cl) {
        // Reads the first character, so cl must be non-empty; a value already starting with # is
        // returned as is.
        if (cl.charAt(0) != '#') {
            cl = "#" + cl;
        }

        return cl;
    }
}

/*
 * Stores a date range as two ISO 8601 strings, min and max, formatted once from the start and end
 * dates at construction; there are no setters to change them later.
 */
package com.is.android.domain.ridesharing;

import com.is.android.tools.date.DateTools;

import java.util.Date;

public class RideSharingMatchingDates {
    private String min;
    private String max;

    public RideSharingMatchingDates(Date date, Date endDate) {
        this.min = DateTools.formatDateIso8601(date);
        this.max = DateTools.formatDateIso8601(endDate);
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}

/*
 * Holds one row of the last-trip search list: a type tag plus either a section title or a trip
 * parameter, which the adapter delegates read to choose and fill a row.
 */
package com.is.android.views.trip;

import androidx.annotation.IntDef;

import com.calberio.instantbase.model.trip.TripParameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LastTripSearchAdapterItem {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_LAST_TRIP = 2;
    public static final int TYPE_FAV_TRIP = 3;

    @IntDef({TYPE_TITLE, TYPE_LAST_TRIP, TYPE_FAV_TRIP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LastTripSearchAdapterType {
    }

    private String sectionTitle;
    private TripParameter lastParameter;
    public int type;

    /**
     * Title rows carry only text, and their parameter stays null.
     */
    public LastTripSearchAdapterItem(String sectionTitle) {
        this.type = TYPE_TITLE;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Leaves the parameter null, and the trip delegate then returns before binding any text for
     * that row.
     */
    public LastTripSearchAdapterItem(@LastTripSearchAdapterType int type) {
        this(type, null);
    }

    /**
     * Nothing checks that the type matches the payload, so a title type with a parameter is
     * accepted.
     */
    public LastTripSearchAdapterItem(@LastTripSearchAdapterType int type, TripParameter lastParameter) {
        this.type = type;
        this.lastParameter = lastParameter;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public TripParameter getParameter() {
        return lastParameter;
    }


    public int getType() {
        return type;
    }
}

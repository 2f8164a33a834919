/*
 * Holds frequency-based service for one destination label: first and last hour-minute pairs and a
 * list of TimesheetPeriod windows, each giving a frequency between a start and an end. TimesheetV2
 * searches these by label in containsDestination and getFrequencyForDestination. Fields go to the
 * parcel as label, first, last, periods, and the Parcel constructor reads them back in that order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TimesheetFrequency implements Parcelable {

    @Expose
    private String destinationdisplay;
    @Expose
    private TimesheetPeriodStartEnd first;
    @Expose
    private TimesheetPeriodStartEnd last;
    /**
     * Empty by default, so a frequency built with the no-arg constructor can be iterated at once.
     * Parcel reads may replace it with null.
     */
    @Expose
    private List<TimesheetPeriod> periods = new ArrayList<>();

    public String getDestinationDisplay() {
        return destinationdisplay;
    }

    public TimesheetPeriodStartEnd getFirst() {
        return first;
    }

    public TimesheetPeriodStartEnd getLast() {
        return last;
    }

    public List<TimesheetPeriod> getPeriods() {
        return periods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationdisplay);
        // Both endpoints have the same type. Swapping first and last here or in the reader would
        // silently exchange the two values, with no error.
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.last, flags);
        dest.writeTypedList(this.periods);
    }

    public TimesheetFrequency() {
    }

    public TimesheetFrequency(Parcel in) {
        this.destinationdisplay = in.readString();
        this.first = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.last = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        // Uses TimesheetPeriod.CREATOR because the TimesheetPeriod Parcel constructor is private.
        this.periods = in.createTypedArrayList(TimesheetPeriod.CREATOR);
    }

    public static final Creator<TimesheetFrequency> CREATOR = new Creator<TimesheetFrequency>() {
        @Override
        public TimesheetFrequency createFromParcel(Parcel source) {
            return new TimesheetFrequency(source);
        }

        @Override
        public TimesheetFrequency[] newArray(int size) {
            return new TimesheetFrequency[size];
        }
    };
}

/*
 * Describes one destination's direct timetable: a display label, first and last times as
 * hour-minute pairs, and a list of TimesheetTime trips. TimesheetV2 checks the label in
 * containsDestination. writeToParcel and the Parcel constructor share one field order: label,
 * first, last, times.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TimesheetDirect implements Parcelable {

    @Expose
    private String destinationdisplay;
    @Expose
    private TimesheetPeriodStartEnd first;
    @Expose
    private TimesheetPeriodStartEnd last;
    @Expose
    private List<TimesheetTime> times = new ArrayList<>();

    public String getDestinationDisplay() {
        return destinationdisplay;
    }

    public TimesheetPeriodStartEnd getFirst() {
        return first;
    }

    public TimesheetPeriodStartEnd getLast() {
        return last;
    }

    public List<TimesheetTime> getTimes() {
        return times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationdisplay);
        // Each endpoint is written together with its class name, so null is allowed and is read
        // back as null. The reader passes the TimesheetPeriodStartEnd class loader so
        // readParcelable can find that class.
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.last, flags);
        dest.writeTypedList(this.times);
    }

    public TimesheetDirect() {
    }

    public TimesheetDirect(Parcel in) {
        this.destinationdisplay = in.readString();
        this.first = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.last = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        // Rebuilds the list through TimesheetTime.CREATOR because that type's Parcel constructor
        // is private. A null list written by writeTypedList comes back as null, not as the empty
        // default.
        this.times = in.createTypedArrayList(TimesheetTime.CREATOR);
    }

    public static final Creator<TimesheetDirect> CREATOR = new Creator<TimesheetDirect>() {
        @Override
        public TimesheetDirect createFromParcel(Parcel source) {
            return new TimesheetDirect(source);
        }

        @Override
        public TimesheetDirect[] newArray(int size) {
            return new TimesheetDirect[size];
        }
    };
}

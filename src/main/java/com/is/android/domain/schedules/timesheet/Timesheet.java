/*
 * Holds a timestamp string and a list of TimesheetHour entries, each holding its own minutes, so
 * departures nest hour by hour. The fields are marked @Expose for Gson, and the Parcelable methods
 * carry the object between Android components.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class Timesheet implements Parcelable {

    @Expose
    private List<TimesheetHour> hours = new ArrayList<>();
    @Expose
    private String timestamp;

    public List<TimesheetHour> getHours() {
        return hours;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setHours(List<TimesheetHour> hours) {
        this.hours = hours;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the timestamp first and then the list, so both sides must
        // keep this order.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.hours);
    }

    public Timesheet() {
    }

    public Timesheet(Parcel in) {
        this.timestamp = in.readString();
        this.hours = in.createTypedArrayList(TimesheetHour.CREATOR);
    }

    public static final Creator<Timesheet> CREATOR = new Creator<Timesheet>() {
        @Override
        public Timesheet createFromParcel(Parcel source) {
            return new Timesheet(source);
        }

        @Override
        public Timesheet[] newArray(int size) {
            return new Timesheet[size];
        }
    };
}

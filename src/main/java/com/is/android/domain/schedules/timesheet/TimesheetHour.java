/*
 * Groups the departure minutes of one hour of a timetable. Timesheet and TimesheetSchedule keep
 * lists of these, and each entry holds TimesheetMinute items that have their own Parcelable form.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class TimesheetHour implements Parcelable {

    @Expose
    private List<TimesheetMinute> minutes = new ArrayList<>();
    /**
     * A plain int with no range check in this class; it stays 0 when nothing sets it.
     */
    @Expose
    private int hour;

    public int getHour() {
        return hour;
    }

    public List<TimesheetMinute> getMinutes() {
        return minutes;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinutes(List<TimesheetMinute> minutes) {
        this.minutes = minutes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The hour goes first as an int, then the minute list. The Parcel constructor reads them
        // in the same order and rebuilds the minutes through TimesheetMinute.CREATOR.
        dest.writeInt(this.hour);
        dest.writeTypedList(this.minutes);
    }

    public TimesheetHour() {
    }

    public TimesheetHour(Parcel in) {
        this.hour = in.readInt();
        this.minutes = in.createTypedArrayList(TimesheetMinute.CREATOR);
    }

    public static final Creator<TimesheetHour> CREATOR = new Creator<TimesheetHour>() {
        @Override
        public TimesheetHour createFromParcel(Parcel source) {
            return new TimesheetHour(source);
        }

        @Override
        public TimesheetHour[] newArray(int size) {
            return new TimesheetHour[size];
        }
    };
}

/*
 * Holds a time of day as separate hour and minute ints. Other classes in this package use it for
 * first and last departures and for period bounds. It has getters only, so values come from Gson
 * reflection or from a parcel.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TimesheetPeriodStartEnd implements Parcelable {

    @Expose
    private int hour;
    @Expose
    private int minute;

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written hour then minute and read back in that order. There is no range check, so a
        // value such as hour 25 passes through unchanged.
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
    }

    public TimesheetPeriodStartEnd() {
    }

    public TimesheetPeriodStartEnd(Parcel in) {
        this.hour = in.readInt();
        this.minute = in.readInt();
    }

    public static final Creator<TimesheetPeriodStartEnd> CREATOR = new Creator<TimesheetPeriodStartEnd>() {
        @Override
        public TimesheetPeriodStartEnd createFromParcel(Parcel source) {
            return new TimesheetPeriodStartEnd(source);
        }

        @Override
        public TimesheetPeriodStartEnd[] newArray(int size) {
            return new TimesheetPeriodStartEnd[size];
        }
    };
}

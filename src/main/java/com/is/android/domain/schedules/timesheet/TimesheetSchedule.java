/*
 * Holds one timetable column: a destination label, first and last times, the departures grouped by
 * hour, a terminus flag, a ScheduleDirection and a list of DestinationDisplay entries. TimesheetV2
 * keeps these in two lists, one searched by label and one by direction. The fields are marked
 * @Expose for Gson and have getters only. The parcel form writes seven values in a fixed order
 * that the Parcel constructor must mirror.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;

import java.util.ArrayList;
import java.util.List;

public class TimesheetSchedule implements Parcelable {

    /**
     * Explicitly false by default. It is written to the parcel as an int, not as a byte.
     */
    @Expose
    private boolean isTerminus = false;
    @Expose
    private String destinationdisplay;
    @Expose
    private TimesheetPeriodStartEnd first;
    @Expose
    private TimesheetPeriodStartEnd last;
    @Expose
    private List<TimesheetHour> hours = new ArrayList<>();
    /**
     * Sent through writeParcelable, so ScheduleDirection must itself be Parcelable.
     * TimesheetV2.getScheduleForDirection compares the string it returns from getDirection.
     */
    @Expose
    private ScheduleDirection direction;
    /**
     * Unlike hours, this has no default list, so it is null until something sets it.
     */
    @Expose
    private List<DestinationDisplay> destinationdisplays;

    public String getDestinationDisplay() {
        return destinationdisplay;
    }

    public List<DestinationDisplay> getDestinationDisplays() {
        return destinationdisplays;
    }

    public ScheduleDirection getDirection() {
        return direction;
    }

    public TimesheetPeriodStartEnd getFirst() {
        return first;
    }

    public List<TimesheetHour> getHours() {
        return hours;
    }

    public TimesheetPeriodStartEnd getLast() {
        return last;
    }

    public boolean isTerminus() {
        return isTerminus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.destinationdisplay);
        dest.writeParcelable(this.first, flags);
        dest.writeParcelable(this.last, flags);
        dest.writeTypedList(this.hours);
        // Written as a four-byte int. The reader checks for == 1, so both sides must keep the int
        // form, or direction and destinationdisplays would be read from shifted bytes.
        dest.writeInt(this.isTerminus ? 1 : 0);
        dest.writeParcelable(this.direction, flags);
        dest.writeTypedList(this.destinationdisplays);
    }

    public TimesheetSchedule() {
    }

    /**
     * Reads fields in write order.
     */
    public TimesheetSchedule(Parcel in) {
        this.destinationdisplay = in.readString();
        this.first = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.last = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.hours = in.createTypedArrayList(TimesheetHour.CREATOR);
        this.isTerminus = in.readInt() == 1;
        // readParcelable needs a class loader that can find ScheduleDirection in order to rebuild
        // it.
        this.direction = in.readParcelable(ScheduleDirection.class.getClassLoader());
        this.destinationdisplays = in.createTypedArrayList(DestinationDisplay.CREATOR);
    }

    public static final Creator<TimesheetSchedule> CREATOR = new Creator<TimesheetSchedule>() {
        @Override
        public TimesheetSchedule createFromParcel(Parcel source) {
            return new TimesheetSchedule(source);
        }

        @Override
        public TimesheetSchedule[] newArray(int size) {
            return new TimesheetSchedule[size];
        }
    };
}

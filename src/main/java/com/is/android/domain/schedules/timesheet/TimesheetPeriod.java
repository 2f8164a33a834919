/*
 * Describes one window of frequency-based service: an int frequency applied between a start and an
 * end hour-minute pair, plus a next-departure flag. TimesheetFrequency keeps a list of these and
 * rebuilds them through CREATOR, because the Parcel constructor is private.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TimesheetPeriod implements Parcelable {

    /**
     * Taken as given; no unit or range is checked in this class.
     */
    @Expose
    private int frequency;
    @Expose
    private TimesheetPeriodStartEnd start;
    @Expose
    private TimesheetPeriodStartEnd end;
    @Expose
    private boolean isNextDepartureTime;

    public TimesheetPeriodStartEnd getEnd() {
        return end;
    }

    public int getFrequency() {
        return frequency;
    }

    public TimesheetPeriodStartEnd getStart() {
        return start;
    }

    public boolean isNextDepartureTime() {
        return isNextDepartureTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TimesheetPeriod{" +
                "frequency=" + frequency +
                ", start=" + start +
                ", end=" + end +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.frequency);
        // Start and end are written with their class names, so either may be null. The flag comes
        // last as a byte, matching the read order in the private constructor.
        dest.writeParcelable(this.start, flags);
        dest.writeParcelable(this.end, flags);
        dest.writeByte((byte) (this.isNextDepartureTime ? 1 : 0));
    }

    public TimesheetPeriod() {
    }

    private TimesheetPeriod(Parcel in) {
        this.frequency = in.readInt();
        this.start = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.end = in.readParcelable(TimesheetPeriodStartEnd.class.getClassLoader());
        this.isNextDepartureTime = in.readByte() != 0;
    }

    public static final Creator<TimesheetPeriod> CREATOR = new Creator<TimesheetPeriod>() {
        @Override
        public TimesheetPeriod createFromParcel(Parcel source) {
            return new TimesheetPeriod(source);
        }

        @Override
        public TimesheetPeriod[] newArray(int size) {
            return new TimesheetPeriod[size];
        }
    };
}

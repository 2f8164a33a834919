/*
 * Describes one trip in a direct timetable: arrival and departure as strings, an int duration, the
 * Line, a vehicle journey name, and three flags for bus, direct and next departure.
 * TimesheetDirect holds a list of these. There are only getters, so values come from Gson
 * reflection or from the private Parcel constructor, which reads in a fixed order that differs
 * from the declaration order.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;

public class TimesheetTime implements Parcelable {

    @Expose
    private boolean bus;
    /**
     * Arrival and departure are kept as text and never parsed here, so their format is whatever
     * the source sends.
     */
    @Expose
    private String arrival;
    @Expose
    private String departure;
    @Expose
    private int duration;
    /**
     * Goes through writeParcelable, so Line must be Parcelable. It may be null.
     */
    @Expose
    private Line line;
    @Expose
    private String vehiclejourneyname;
    @Expose
    private boolean direct;
    @Expose
    private boolean isNextDepartureTime;

    public String getArrival() {
        return arrival;
    }

    public String getDeparture() {
        return departure;
    }

    public int getDuration() {
        return duration;
    }

    public Line getLine() {
        return line;
    }

    public String getVehiclejourneyname() {
        return vehiclejourneyname;
    }

    public boolean isBus() {
        return bus;
    }

    public boolean isDirect() {
        return direct;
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
        return "TimesheetTime{" +
                "arrival='" + arrival + '\'' +
                ", departure='" + departure + '\'' +
                ", duration=" + duration +
                ", line=" + line +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is arrival, departure, duration, line, name, direct, bus, next. The field
        // declarations put bus first, so the constructor follows this list, not the declarations.
        // Swapping the direct and bus bytes on only one side would exchange the two flags without
        // any error.
        dest.writeString(this.arrival);
        dest.writeString(this.departure);
        dest.writeInt(this.duration);
        dest.writeParcelable(this.line, flags);
        dest.writeString(this.vehiclejourneyname);
        dest.writeByte((byte) (this.direct ? 1 : 0));
        dest.writeByte((byte) (this.bus ? 1 : 0));
        dest.writeByte((byte) (this.isNextDepartureTime ? 1 : 0));
    }

    public TimesheetTime() {
    }

    /**
     * Private, so other code rebuilds trips only through CREATOR, as TimesheetDirect does with
     * createTypedArrayList.
     */
    private TimesheetTime(Parcel in) {
        this.arrival = in.readString();
        this.departure = in.readString();
        this.duration = in.readInt();
        this.line = in.readParcelable(Line.class.getClassLoader());
        this.vehiclejourneyname = in.readString();
        this.direct = in.readByte() != 0;
        this.bus = in.readByte() != 0;
        this.isNextDepartureTime = in.readByte() != 0;
    }

    public static final Creator<TimesheetTime> CREATOR = new Creator<TimesheetTime>() {
        @Override
        public TimesheetTime createFromParcel(Parcel source) {
            return new TimesheetTime(source);
        }

        @Override
        public TimesheetTime[] newArray(int size) {
            return new TimesheetTime[size];
        }
    };
}

/*
 * Stores one departure inside an hour: departure and realtime ints, a flag marking the next
 * departure, an optional destination label and a list of note ids. Only departure and realtime
 * have setters. The other fields are filled by Gson reflection or by the private Parcel
 * constructor.
 */
package com.is.android.domain.schedules.timesheet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TimesheetMinute implements Parcelable {

    @Expose
    private boolean isNextDepartureTime;
    @Expose
    private int departure;
    @Expose
    private int realtime;
    @Expose
    private String destinationDisplay;
    /**
     * Has no default list, so it stays null when the data has no note ids. Callers of getNoteIds
     * must allow null.
     */
    @Expose
    private List<String> noteIds;


    public int getDeparture() {
        return departure;
    }

    public String getDestinationDisplay() {
        return destinationDisplay;
    }
    public List<String> getNoteIds() {
        return noteIds;
    }

    public int getRealtime() {
        return realtime;
    }

    public boolean isNextDepartureTime() {
        return isNextDepartureTime;
    }

    public void setDeparture(int departure) {
        this.departure = departure;
    }

    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.departure);
        dest.writeInt(this.realtime);
        // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.isNextDepartureTime ? 1 : 0));
        dest.writeString(this.destinationDisplay);
        // writeStringList accepts null and createStringArrayList gives null back, so a missing
        // note list survives the round trip as null.
        dest.writeStringList(this.noteIds);
    }

    public TimesheetMinute() {
    }

    /**
     * Private, so parcels are read only through CREATOR. The order departure, realtime, flag,
     * label, notes must match writeToParcel, or every later field would be misread.
     */
    private TimesheetMinute(Parcel in) {
        this.departure = in.readInt();
        this.realtime = in.readInt();
        this.isNextDepartureTime = in.readByte() != 0;
        this.destinationDisplay = in.readString();
        this.noteIds = in.createStringArrayList();
    }

    public static final Creator<TimesheetMinute> CREATOR = new Creator<TimesheetMinute>() {
        @Override
        public TimesheetMinute createFromParcel(Parcel source) {
            return new TimesheetMinute(source);
        }

        @Override
        public TimesheetMinute[] newArray(int size) {
            return new TimesheetMinute[size];
        }
    };
}

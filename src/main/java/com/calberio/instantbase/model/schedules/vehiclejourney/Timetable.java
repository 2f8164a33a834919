/*
 * One stop of a vehicle journey's timetable: stop ids, name and coordinates, a departure date-time
 * string, a wait value, boarding and alighting values, a realtime flag, info strings and the
 * serving lines. Gson fills the @Expose fields, and the Parcel constructor and writeToParcel
 * round-trip the same fields in the same order. mode, timetableid and precision are never written
 * to or read from the parcel, so an unparcelled instance has null, null and 0 there. getDateFormat
 * reports the pattern the departure date-time string is expected to follow.
 */
package com.calberio.instantbase.model.schedules.vehiclejourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.calberio.maps.model.LatLng;
import com.calberio.sdk.tools.DateFormatInterface;

import java.util.ArrayList;
import java.util.List;

public class Timetable implements Parcelable, DateFormatInterface {
    /**
     * Returned by getLinemode; nothing in this class assigns it and it is not parcelled.
     */
    private String mode;

    public static final Creator<Timetable> CREATOR = new Creator<Timetable>() {
        @Override
        public Timetable createFromParcel(Parcel in) {
            return new Timetable(in);
        }

        @Override
        public Timetable[] newArray(int size) {
            return new Timetable[size];
        }
    };
    @Expose
    private int sequence;
    @Expose
    private String stopareaid;
    @Expose
    private String stoppointid;
    @Expose
    private double stoppointlat;
    @Expose
    private double stoppointlon;
    @Expose
    private String stoppointname;
    @Expose
    private String departuredatetime;
    @Expose
    private int departurewait;
    @Expose
    private String boarding;
    @Expose
    private String alighting;
    @Expose
    private int realtime;
    @Expose
    private String info;
    @Expose
    private String maj;
    @Expose
    private String departuredet;
    /**
     * Not parcelled, so after unparcelling getVehicleJourney returns an empty string.
     */
    private String timetableid; // pipe-separated; the third part is the vehicle journey id
    /**
     * Defaults to 0 and is not parcelled; it shifts the threshold used by isDepartureNow.
     */
    private int precision;

    @Expose
    private List<Line> lines;

    public Timetable() {
        // Gson builds through this constructor, so a response without "lines" leaves an empty list
        // rather than null.
        this.lines = new ArrayList<>();
    }

    /**
     * Field order mirrors writeToParcel; the three unparcelled fields keep their defaults.
     */
    public Timetable(Parcel in) {
        sequence = in.readInt();
        stopareaid = in.readString();
        stoppointid = in.readString();
        stoppointlat = in.readDouble();
        stoppointlon = in.readDouble();
        stoppointname = in.readString();
        departuredatetime = in.readString();
        departurewait = in.readInt();
        boarding = in.readString();
        alighting = in.readString();
        realtime = in.readInt();
        info = in.readString();
        maj = in.readString();
        departuredet = in.readString();
        // Pairs with writeTypedList, rebuilding each Line through its CREATOR.
        lines = in.createTypedArrayList(Line.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }


    public String getDeparturedatetime() {
        return departuredatetime;
    }

    public int getDeparturewait() {
        return departurewait;
    }

    public String getLinemode() {
        return mode;
    }

    public LatLng getPosition() {
        // A new LatLng is built on each call; unset coordinates give 0.0, 0.0.
        return new LatLng(stoppointlat, stoppointlon);
    }

    public int getRealtime() {
        return realtime;
    }

    public int getSequence() {
        return sequence;
    }

    public String getStopareaid() {
        return stopareaid;
    }

    public String getStoppointid() {
        return stoppointid;
    }

    public String getStoppointname() {
        return stoppointname;
    }

    /**
     * Splits on a literal pipe and returns the third part only when there are more than three
     * parts. "a|b|c|d" gives "c", but "a|b|c" gives "" because it has exactly three parts. split
     * drops trailing empty parts, so "a|b|c|" also yields three parts and returns "".
     */
    public String getVehicleJourney() {
        if (timetableid == null || timetableid.isEmpty()) {
            return "";
        }
        String[] ids = timetableid.split("\\|");
        if (ids.length > 3) {
            return ids[2];
        }
        return "";
    }

    public boolean isDepartureNow() {
        // With precision 0, a wait of 14 gives true and 15 gives false.
        return departurewait < precision + 15;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly; mode, timetableid and precision
        // are left out.
        dest.writeInt(sequence);
        dest.writeString(stopareaid);
        dest.writeString(stoppointid);
        dest.writeDouble(stoppointlat);
        dest.writeDouble(stoppointlon);
        dest.writeString(stoppointname);
        dest.writeString(departuredatetime);
        dest.writeInt(departurewait);
        dest.writeString(boarding);
        dest.writeString(alighting);
        dest.writeInt(realtime);
        dest.writeString(info);
        dest.writeString(maj);
        dest.writeString(departuredet);
        dest.writeTypedList(lines);
    }
}

/*
 * Models a single stop point that Gson fills from JSON (accepting alternate key spellings), linked
 * to its parent stop area, its serving lines and an opposite stop point. It can also be built from
 * a generic Place or a StopPointInfo, and passed between Android components as a Parcelable. The
 * parcel layout appends stopareaid, stopArea, lines and oppositeStopPoint after the Stop fields,
 * and the Parcel constructor reads them back in that same order.
 */
package com.calberio.instantbase.model.stop;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calberio.instantbase.model.Place;
import com.calberio.instantbase.model.aroundme.StopPointInfo;
import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * StopPoint class which extends Stop superclass
 */
public class StopPoint extends Stop {

    private List<Line> lines = new ArrayList<>();
    @SerializedName(value = "stopareaid", alternate = "stopareaId")
    @Expose
    private String stopareaid;
    @SerializedName(value = "stopArea", alternate = "stoparea")
    @Expose
    private StopArea stopArea;

    @SerializedName(value = "stopareaname", alternate = "stopareaName")
    private String stopareaname;

    @SerializedName("oppositeStopPoint")
    @Expose
    private StopPoint oppositeStopPoint;

    /**
     * StopPoint class constructor
     */
    public StopPoint() {
    }

    /**
     * create a dummy stop point for the city Nice (id = 'fake')
     * @return dummy stop point for the city of Nice
     */
    public static Stop dummyNice() {
        // The name and city are identical, so getCityOrName returns the same text whichever branch
        // it takes.
        StopPoint stop = new StopPoint();
        stop.setId("fake");
        stop.setName("Nice");
        stop.setCity("Nice");
        return stop;
    }

    /**
     * create a dummy stop point for the city Toulon (id = 'fake')
     * @return dummy stop point for the city of Toulon
     */
    public static Stop dummyToulon() {
        StopPoint stop = new StopPoint();
        stop.setId("fake");
        stop.setName("Toulon");
        stop.setCity("Toulon");
        return stop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getModes() {
        // Builds one entry per line, in list order and without removing duplicates, so two lines
        // of the same mode yield that mode twice.
        ArrayList<String> modes = new ArrayList<>();
        for (Line line : lines) {
            modes.add(line.getMode());
        }
        return modes;
    }

    public StopPoint getOppositeStopPoint() {
        return oppositeStopPoint;
    }

    public StopArea getStopArea() {
        return stopArea;
    }

    public String getStopareaid() {
        return stopareaid;
    }

    public String getStopareaname() {
        return stopareaname;
    }

    public void setStopArea(StopArea stopArea) {
        this.stopArea = stopArea;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Stop fields go first because StopPoint(Parcel) calls super(in) before reading the
        // fields that follow.
        super.writeToParcel(out, flags);
        out.writeString(this.stopareaid);
        out.writeParcelable(this.stopArea, flags);
        // Written as a typed list, so the reader must use createTypedArrayList with Line.CREATOR
        // rather than readList.
        out.writeTypedList(this.lines);
        out.writeParcelable(this.oppositeStopPoint, flags);
    }

    /**
     * Copies only the location, naming and flight fields of the Place; the id is not set here.
     */
    public StopPoint(Place obj) {
        setName(obj.getName());
        setCity(obj.getCity());
        setLat(obj.getLat());
        setLon(obj.getLon());
        setDistanceFromPositionInMeters(obj.getDistanceFromPositionInMeters());
        setExtId(obj.getExtId());
        setIsFlight(obj.isFlight());
    }

    /**
     * Copies the id, name, coordinates and wheelchair value; the city is left unset, so
     * getCityOrName falls back to the name.
     */
    public StopPoint(StopPointInfo spoints) {
        setId(spoints.getId());
        setName(spoints.getName());
        setLat(spoints.getLat());
        setLon(spoints.getLon());
        setWheelchairboarding(spoints.getWheelchairBoarding());
    }

    public StopPoint(Parcel in) {
        super(in);
        this.stopareaid = in.readString();
        this.stopArea = in.readParcelable(StopArea.class.getClassLoader());
        this.lines = in.createTypedArrayList(Line.CREATOR);
        // Reads a nested StopPoint through this same CREATOR, so each opposite stop is restored
        // together with its own fields.
        this.oppositeStopPoint = in.readParcelable(StopPoint.class.getClassLoader());
    }

    public static final Parcelable.Creator<StopPoint> CREATOR = new Parcelable.Creator<StopPoint>() {
        @Override
        public StopPoint createFromParcel(Parcel source) {
            return new StopPoint(source);
        }

        @Override
        public StopPoint[] newArray(int size) {
            return new StopPoint[size];
        }
    };
}

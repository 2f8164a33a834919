/*
 * Holds a destination record as a Parcelable: a display label, a direction number, id, name and
 * time, plus an optional line, vehicle journeys, stop points, shape and color. Only display, dir,
 * id, name and time go through the Parcel. writeToParcel writes them and the Parcel constructor
 * reads them back in the same order, so a copy rebuilt through CREATOR has the other fields null.
 */
package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.LineInfo;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.maps.google.ext.LocationExtKt;
import com.calberio.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Destination implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances, and it delegates to the Parcel constructor.
     */
    public static final Creator<Destination>  CREATOR = new Creator<Destination>() {
        public Destination createFromParcel (Parcel source) {
            return new Destination(source);
        }

        public Destination[] newArray (int size) {
            return new Destination[size];
        }
    };
    private String color;
    @Expose
    private String display;
    @Expose
    private int dir;
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String time;
    private LineInfo line;
    private List<VehicleJourney> vehiclejourneys;
    private ArrayList<StopPoint> stoppoints;
    private String shape;

    public Destination(String display) {
        this.display = display;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    public String getColor() {
        return this.color;
    }

    public String getDisplay () {
        return this.display;
    }

    /**
     * Returns null when no line is attached instead of failing on the missing reference.
     */
    public String getLineid() {
        return this.line != null ? this.line.getId() : null;
    }

    public String getShape() {
        return shape;
    }

    /**
     * Builds a new list on each call by converting every stop point's position with
     * LocationExtKt.toModel, in list order; a null stoppoints field gives an empty list, never
     * null.
     */
    public ArrayList<LatLng> getStopPositions() {
        ArrayList<LatLng> positions = new ArrayList<>();
        if (stoppoints != null) {
            for (StopPoint stopPoint : stoppoints) {
                positions.add(LocationExtKt.toModel(stopPoint.getPosition()));
            }
        }
        return positions;
    }

    public List<StopPoint> getStoppoints() {
        return this.stoppoints;
    }

    public List<VehicleJourney> getVehicleJourneys() {
        return vehiclejourneys;
    }

    public void setDir (int dir) {
        this.dir = dir;
    }

    public void setDisplay (String display) {
        this.display = display;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // The write order display, dir, id, name, time must match the reads in
        // Destination(Parcel), so a new field has to be added at the same spot on both sides.
        dest.writeString(display);
        dest.writeInt(dir);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(time);
    }

    public Destination() {
    }

    public Destination(Parcel in) {
        display = in.readString();
        dir = in.readInt();
        id = in.readString();
        name = in.readString();
        time = in.readString();
    }
}

/*
 * Airport: a Stop that adds an operator identifier and a list of Airpark entries, marked for Gson
 * mapping through Expose and passed between Android components as a Parcelable. writeToParcel lets
 * Stop write its fields first and then appends its own. The Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package com.calberio.instantbase.model.locations.airport;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.stop.Stop;
import com.calberio.instantbase.model.trip.results.pathinfo.flightpathinfo.Airpark;

import java.util.ArrayList;
import java.util.List;

public class Airport extends Stop {

    @Expose
    private String operatorid;
    @Expose
    private List<Airpark> parks;

    /**
     * Starts with an empty parks list so getParks returns a list rather than null on a freshly
     * built object.
     */
    public Airport() {
        this.parks = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Double getLat() {
        return lat;
    }

    @Override
    public Double getLon() {
        return lon;
    }

    public List<Airpark> getParks() {
        return parks;
    }

    @Override
    public void setLat(Double lat) {
        this.lat = lat;
    }

    @Override
    public void setLon(Double lon) {
        this.lon = lon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.operatorid);
        dest.writeTypedList(this.parks);
    }

    public Airport(Parcel in) {
        super(in);
        this.operatorid = in.readString();
        this.parks = in.createTypedArrayList(Airpark.CREATOR);
    }

    public static final Parcelable.Creator<Airport> CREATOR = new Parcelable.Creator<Airport>() {
        @Override
        public Airport createFromParcel(Parcel source) {
            return new Airport(source);
        }

        @Override
        public Airport[] newArray(int size) {
            return new Airport[size];
        }
    };
}

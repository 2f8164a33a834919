/*
 * Holds a position fix as a Parcelable, with two coordinate pairs (latitude/longitude and
 * lat/lon), accuracy, speed, bearing and an update time string. It also supplies a fixed date
 * pattern through DateFormatInterface. writeToParcel and the Parcel constructor move the same
 * eight values in the same order. The bear and update fields are not written, so a rebuilt copy
 * has them at 0.0 and null.
 */
package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.maps.model.LatLng;
import com.calberio.sdk.tools.DateFormatInterface;

public class ISPosition implements Parcelable, DateFormatInterface {

    public static final Creator<ISPosition>  CREATOR = new Creator<ISPosition>() {
        public ISPosition createFromParcel (Parcel source) {
            return new ISPosition(source);
        }

        public ISPosition[] newArray (int size) {
            return new ISPosition[size];
        }
    };
    @Expose
    private double  latitude;
    @Expose
    private double  longitude;
    @Expose
    private double  accuracy;
    @Expose
    private double  speed;
    @Expose
    private double  bearing;
    @Expose
    private String dateupdate;
    @Expose
    private double              lat;
    @Expose
    private double              lon;
    private double bear;
    private String update;

    public ISPosition() {
    }

    @Override
    public int describeContents () {
        return 0;
    }

    public double getBear () {
        return bear;
    }

    /**
     * The primitive field is boxed, so this never returns null, and an unset bearing reads as 0.0.
     */
    public Double getBearing () {
        return this.bearing;
    }

    @Override
    public String getDateFormat () {
        // Year-month-day then a 24-hour clock, where HH gives 14 for two in the afternoon.
        return "yyyy-MM-dd HH:mm:ss";
    }

    public String getDateupdate () {
        return dateupdate;
    }

    /**
     * Built from lat and lon, not from latitude and longitude, which are separate fields and can
     * hold different values.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }

    public Double getLatitude () {
        return this.latitude;
    }

    public Double getLongitude () {
        return this.longitude;
    }

    public String getUpdate () {
        return update;
    }

    @Override
    public void writeToParcel (Parcel dest, int flags) {
        // The latitude/longitude group, dateupdate and lat/lon are parcelled.
        dest.writeDouble (this.latitude);
        dest.writeDouble (this.longitude);
        dest.writeDouble (this.accuracy);
        dest.writeDouble (this.speed);
        dest.writeDouble (this.bearing);
        dest.writeString (this.dateupdate);
        dest.writeDouble (this.lat);
        dest.writeDouble (this.lon);
    }

    public ISPosition(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.accuracy = in.readDouble();
        this.speed = in.readDouble();
        this.bearing = in.readDouble();
        this.dateupdate = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
    }
}

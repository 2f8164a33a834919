/*
 * Holds one elevation sample along a path, as parsed from JSON by Gson, and lets it move between
 * Android components as a Parcelable. The parcel carries distance, elevation, latitude and
 * longitude in that fixed order, and the Parcel constructor reads them back in the same order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElevationDetails implements Parcelable{
    @SerializedName("distance")
    private int distance ;
    @SerializedName("elevation")
    private int elevation ;
    @SerializedName("lat")
    private double lat ;
    @SerializedName("lon")
    private double lon ;

    public ElevationDetails() {}

    /**
     * Reads the fields in the exact order that writeToParcel writes them; reordering only one side
     * would shift every later value into the wrong field.
     */
    public ElevationDetails(Parcel in) {
        distance = in.readInt();
        elevation = in.readInt();
        lat = in.readDouble();
        lon = in.readDouble();
    }

    public static final Creator<ElevationDetails> CREATOR = new Creator<ElevationDetails>() {
        @Override
        public ElevationDetails createFromParcel(Parcel in) {
            return new ElevationDetails(in);
        }

        @Override
        public ElevationDetails[] newArray(int size) {
            return new ElevationDetails[size];
        }
    };

    public int getDistance() {
        return distance;
    }

    public int getElevation() {
        return elevation;
    }

    // Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeInt(elevation);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }
}

/*
 * Splits a route's length into recommended, normal and discouraged road portions plus a total, as
 * Gson reads them from JSON. As a Parcelable it writes the four ints in declaration order, and the
 * Parcel constructor reads them back identically. Nothing here checks that the three parts add up
 * to the total; each value is kept exactly as received.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.cyclability;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Distances implements Parcelable{
    @SerializedName("recommendedRoads")
    private int recommendedRoads ;
    @SerializedName("normalRoads")
    private int normalRoads ;
    @SerializedName("discouragedRoads")
    private int discouragedRoads ;
    @SerializedName("total")
    private int total ;

    public Distances() {}

    /**
     * Must read in the same order that writeToParcel writes: recommended, normal, discouraged,
     * total.
     */
    public Distances(Parcel in) {
        recommendedRoads = in.readInt();
        normalRoads = in.readInt();
        discouragedRoads = in.readInt();
        total = in.readInt();
    }

    public static final Creator<Distances> CREATOR = new Creator<Distances>() {
        @Override
        public Distances createFromParcel(Parcel in) {
            return new Distances(in);
        }

        @Override
        public Distances[] newArray(int size) {
            return new Distances[size];
        }
    };

    public int getDiscouragedRoads() {
        return discouragedRoads;
    }

    public int getNormalRoads() {
        return normalRoads;
    }

    public int getRecommendedRoads() {
        return recommendedRoads;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(recommendedRoads);
        dest.writeInt(normalRoads);
        dest.writeInt(discouragedRoads);
        dest.writeInt(total);
    }
}

/*
 * Summarizes the elevation profile of a bike path: start, end, minimum and maximum values, total
 * climb, a source label and a list of ElevationDetails samples. Gson fills it from JSON. As a
 * Parcelable it writes the five ints, then the origin string, then the sample list, and the Parcel
 * constructor reads them back in that order.
 */
package com.calberio.instantbase.model.trip.results.pathinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PathBikeElevation implements Parcelable{
    @SerializedName("start")
    private int start ;
    @SerializedName("end")
    private int end ;
    @SerializedName("min")
    private int min ;
    @SerializedName("max")
    private int max ;
    @SerializedName("positiveelevation")
    private int positiveelevation ;
    @SerializedName("origin")
    private String origin;
    @SerializedName("details")
    private ArrayList<ElevationDetails> details;


    public PathBikeElevation() {}

    public PathBikeElevation(Parcel in) {
        start = in.readInt();
        end = in.readInt();
        min = in.readInt();
        max = in.readInt();
        positiveelevation = in.readInt();
        origin = in.readString();
        // Rebuilds the list with ElevationDetails.CREATOR to match writeTypedList below; a list
        // written as null comes back as null.
        details = in.createTypedArrayList(ElevationDetails.CREATOR);
    }

    public static final Creator<PathBikeElevation> CREATOR = new Creator<PathBikeElevation>() {
        @Override
        public PathBikeElevation createFromParcel(Parcel in) {
            return new PathBikeElevation(in);
        }

        @Override
        public PathBikeElevation[] newArray(int size) {
            return new PathBikeElevation[size];
        }
    };

    public ArrayList<ElevationDetails> getDetails() {
        return details;
    }

    public int getMax() {
        return max;
    }

    public int getPositiveelevation() {
        return positiveelevation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeInt(positiveelevation);
        dest.writeString(origin);
        // Each sample is written through its own writeToParcel, so the sample layout must also
        // match the ElevationDetails constructor.
        dest.writeTypedList(details);
    }
}

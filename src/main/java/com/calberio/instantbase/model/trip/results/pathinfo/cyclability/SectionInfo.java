/*
 * Describes one section of a route: shape, color, length, offset from the start and a value
 * string, all filled by Gson from JSON. Callers set a percentage afterwards through setPercentage;
 * it is excluded from Jackson, and from Gson whenever Expose filtering is on. The parcel carries
 * only the five JSON fields, so a copy rebuilt from a parcel has a percentage of 0. Equality and
 * hashing look only at distanceFromStart and value.
 */
package com.calberio.instantbase.model.trip.results.pathinfo.cyclability;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class SectionInfo implements Parcelable{
    @SerializedName("shape")
    private String shape ;
    @SerializedName("color")
    private String color ;
    @SerializedName("distance")
    private int distance ;
    @SerializedName("distanceFromStart")
    private int distanceFromStart ;
    @SerializedName("value")
    private String value ;

    /**
     * Kept out of JSON in both directions and out of the parcel; the value exists only on the
     * instance where setPercentage was called.
     */
    @Expose(serialize = false, deserialize = false)
    @JsonIgnore
    private int percentage ;


    public SectionInfo() {}

    public SectionInfo(Parcel in) {
        shape = in.readString();
        color = in.readString();
        distance = in.readInt();
        distanceFromStart = in.readInt();
        value = in.readString();
    }

    public static final Creator<SectionInfo> CREATOR = new Creator<SectionInfo>() {
        @Override
        public SectionInfo createFromParcel(Parcel in) {
            return new SectionInfo(in);
        }

        @Override
        public SectionInfo[] newArray(int size) {
            return new SectionInfo[size];
        }
    };

    public String getColor() {
        return color;
    }

    public int getDistance() {
        return distance;
    }

    public int getDistanceFromStart() {
        return distanceFromStart;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getShape() {
        return shape;
    }

    public void setPercentage(int percentage){
        this.percentage = percentage ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shape);
        dest.writeString(color);
        dest.writeInt(distance);
        dest.writeInt(distanceFromStart);
        dest.writeString(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SectionInfo that = (SectionInfo) o;
        // A null value only matches another null value.
        return distanceFromStart == that.distanceFromStart &&
                (value == null ? that.value == null : value.equals(that.value));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{distanceFromStart, value});
    }

}

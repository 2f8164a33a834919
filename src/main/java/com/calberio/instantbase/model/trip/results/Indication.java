/*
 * Models one turn-by-turn step, holding a distance, a duration, instruction text, an icon and
 * start and end coordinates, which Jackson reads from snake_case keys. The step travels through a
 * Parcel. getInstructionFormattedWithDistance combines the text and the distance into the string
 * that is shown.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.sdk.tools.Makeup;

public class Indication implements Parcelable {

    /**
     * Boxed so that JSON without a distance leaves it null; after a Parcel round trip it is always
     * set, because the constructor reads a primitive long.
     */
    private Long distance;
    private double duration;
    private String instruction;
    private String icon;
    @JsonProperty("lat_start") private double latStart;
    @JsonProperty("lon_start") private double lonStart;
    @JsonProperty("lat_end") private double latEnd;
    @JsonProperty("lon_end") private double lonEnd;

    //<editor-fold desc="ctor">
    public Indication() {
    }

    /**
     * Field order must mirror writeToParcel: distance, duration, the four coordinates, then
     * instruction and icon.
     */
    public Indication(Parcel in) {
        distance = in.readLong();
        duration = in.readDouble();
        latStart = in.readDouble();
        lonStart = in.readDouble();
        latEnd = in.readDouble();
        lonEnd = in.readDouble();
        instruction = in.readString();
        icon = in.readString();
    }
    //</editor-fold>

    //<editor-fold desc="Getter/Setter">
    public String getIcon() {
        return icon;
    }

    public String getInstruction() {
        return instruction;
    }

    /**
     * With distance 250 and instruction Turn left, it returns Turn left, a line break and 250 m,
     * styled through Makeup with bold. A positive distance with an empty or null instruction gives
     * null. A missing, zero or negative distance returns the instruction unchanged, which may
     * itself be null.
     */
    public CharSequence getInstructionFormattedWithDistance() {
        if (distance != null && distance > 0) {
            if (!TextUtils.isEmpty(instruction))
                return Makeup.create().append(instruction).append("\n").append(distance + " m").bold().apply();
            else return null;
        } else {
            return instruction;
        }
    }

    @Override
    public String toString() {
        // Leaves out the icon and all four coordinates.
        return "Indication{" +
                "distance=" + distance +
                ", duration=" + duration +
                ", instruction='" + instruction + '\'' +
                '}';
    }

    //</editor-fold>

    //<editor-fold desc="Parcelable">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A missing distance is written as 0, which is displayed the same way
        parcel.writeLong(distance != null ? distance : 0L);
        parcel.writeDouble(duration);
        parcel.writeDouble(latStart);
        parcel.writeDouble(lonStart);
        parcel.writeDouble(latEnd);
        parcel.writeDouble(lonEnd);
        parcel.writeString(instruction);
        parcel.writeString(icon);
    }

    public static final Creator<Indication> CREATOR = new Creator<Indication>() {
        @Override
        public Indication createFromParcel(Parcel in) {
            return new Indication(in);
        }

        @Override
        public Indication[] newArray(int size) {
            return new Indication[size];
        }
    };
    //</editor-fold>
}

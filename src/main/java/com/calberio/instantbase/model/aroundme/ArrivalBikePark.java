/*
 * Holds a bike park reached near an arrival point, with its distance, shape and access strings,
 * and a list of alternative entries of the same type, and moves all of it through an Android
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so the two must change together.
 */
package com.calberio.instantbase.model.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.locations.BikePark;

import java.util.List;

public class ArrivalBikePark implements Parcelable {

    public static final Creator<ArrivalBikePark> CREATOR = new Creator<ArrivalBikePark>() {
        @Override
        public ArrivalBikePark createFromParcel(Parcel in) {
            return new ArrivalBikePark(in);
        }

        @Override
        public ArrivalBikePark[] newArray(int size) {
            return new ArrivalBikePark[size];
        }
    };

    private int distance;

    private String shape;

    private String access;

    private BikePark bikePark;

    /**
     * Alternatives are the same type, so each one is parceled recursively through CREATOR.
     */
    private List<ArrivalBikePark> alternatives;

    public ArrivalBikePark() {
    }

    public ArrivalBikePark(Parcel in) {
        distance = in.readInt();
        shape = in.readString();
        access = in.readString();
        // The bike park's own class loader is passed so its Parcelable type can be resolved on
        // read.
        bikePark = in.readParcelable(BikePark.class.getClassLoader());
        alternatives = in.createTypedArrayList(ArrivalBikePark.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ArrivalBikePark> getAlternatives() {
        return alternatives;
    }

    public BikePark getBikePark() {
        return bikePark;
    }

    public int getDistance() {
        return distance;
    }

    public String getShape() {
        return shape;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeString(shape);
        dest.writeString(access);
        dest.writeParcelable(bikePark, flags);
        dest.writeTypedList(alternatives);
    }


}

/*
 * Holds a walking leg's mode, shape and origin strings and passes them between Android components
 * as a Parcelable, writing and reading the three in the same order; only shape has a getter.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe a walk path.
 */
public class WalkPath implements Parcelable {

    public static final Creator<WalkPath> CREATOR = new Creator<WalkPath>() {
        @Override
        public WalkPath createFromParcel(final Parcel in) {
            return new WalkPath(in);
        }

        @Override
        public WalkPath[] newArray(final int size) {
            return new WalkPath[size];
        }
    };
    private String mode;
    private String shape;
    private String origin;

    @SuppressWarnings("unused")
    public WalkPath() {
    }

    /**
     * Reads mode, shape and origin in the order writeToParcel writes them; changing one side alone
     * swaps values between the fields.
     */
    public WalkPath(final Parcel in) {
        mode = in.readString();
        shape = in.readString();
        origin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShape() {
        return shape;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mode);
        dest.writeString(shape);
        dest.writeString(origin);
    }
}

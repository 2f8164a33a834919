/*
 * Holds the mode, shape and origin strings of a car route and moves them through a Parcel, with
 * only the shape exposed through a getter.
 */
package com.calberio.instantbase.model.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

public class CarPath implements Parcelable {

    private String mode;
    private String shape;
    private String origin;

    //<editor-fold desc="ctor">
    public CarPath() {
        //Nothing to do
    }

    /**
     * Reads in the order writeToParcel writes: mode, shape, origin. Reordering either side would
     * put each value into the wrong field.
     */
    public CarPath(Parcel in) {
        mode = in.readString();
        shape = in.readString();
        origin = in.readString();
    }

    //</editor-fold>

    //<editor-fold desc="Parcelable">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(mode);
        dest.writeString(shape);
        dest.writeString(origin);
    }

    public static final Creator<CarPath> CREATOR = new Creator<CarPath>() {
        @Override
        public CarPath createFromParcel(Parcel in) {
            return new CarPath(in);
        }

        @Override
        public CarPath[] newArray(int size) {
            return new CarPath[size];
        }
    };
    //</editor-fold>

    //<editor-fold desc="Getter/Setter">
    public String getShape() {
        return shape;
    }
    //</editor-fold>
}

/*
 * Carries a detour's distance, duration and shape string through a Parcel, with only the shape
 * readable from outside; Request reads two of these, one for each end of the ride.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

public class Detour implements Parcelable {

    private int distance;
    private long duration;
    private String shape;

    public Detour() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShape() {
        return shape;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is int distance, long duration, then string shape; reading duration with
        // readInt would shift the bytes and corrupt the shape.
        dest.writeInt(this.distance);
        dest.writeLong(this.duration);
        dest.writeString(this.shape);
    }

    public Detour(Parcel in) {
        this.distance = in.readInt();
        this.duration = in.readLong();
        this.shape = in.readString();
    }

    public static final Parcelable.Creator<Detour> CREATOR = new Parcelable.Creator<Detour>() {
        @Override
        public Detour createFromParcel(Parcel source) {
            return new Detour(source);
        }

        @Override
        public Detour[] newArray(int size) {
            return new Detour[size];
        }
    };
}

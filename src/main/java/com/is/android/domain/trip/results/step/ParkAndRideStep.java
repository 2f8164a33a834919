/*
 * A park-and-ride variant of ParkStep that adds no fields or behaviour. Its own CREATOR makes
 * unparceling produce this type, while the constructor and writeToParcel pass straight to
 * ParkStep, so the parcel layout is identical.
 */
package com.is.android.domain.trip.results.step;

import android.os.Parcel;
import android.os.Parcelable;

public class ParkAndRideStep extends ParkStep {

    public ParkAndRideStep(Parcel source) {
        super(source);
    }

    @SuppressWarnings("unused")
    public ParkAndRideStep() {

    }

    public static final Parcelable.Creator<ParkAndRideStep> CREATOR = new Parcelable.Creator<ParkAndRideStep>() {
        public ParkAndRideStep createFromParcel(Parcel source) {
            return new ParkAndRideStep(source);
        }

        public ParkAndRideStep[] newArray(int size) {
            return new ParkAndRideStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}

/*
 * A ride-sharing variant of the generic Park whose parcel reading is left entirely to the Park
 * superclass constructor. getPark returns a nested instance that Jackson fills from the
 * "rideSharingPark" JSON key; nothing in this class reads that field from a Parcel.
 */
package com.calberio.instantbase.model.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.locations.parks.Park;

public class RideSharingPark extends Park<RideSharingPark> {

    /**
     * Filled only by JSON binding, and returned as is by getPark, so it may be null.
     */
    @JsonProperty("rideSharingPark")
    private RideSharingPark rideSharingPark;

    @Override
    public Park<RideSharingPark> getPark() {
        return rideSharingPark;
    }

    public RideSharingPark() {
    }

    public RideSharingPark(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RideSharingPark> CREATOR = new Parcelable.Creator<RideSharingPark>() {
        @Override
        public RideSharingPark createFromParcel(Parcel source) {
            return new RideSharingPark(source);
        }

        @Override
        public RideSharingPark[] newArray(int size) {
            return new RideSharingPark[size];
        }
    };
}

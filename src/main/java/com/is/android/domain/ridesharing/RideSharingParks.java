/*
 * Wraps a list of ride-sharing parks with a timestamp string, both marked @Expose for Gson. The
 * list starts empty rather than null. The class is Parcelable, writing and reading both fields in
 * the same fixed order.
 */
package com.is.android.domain.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.ridesharing.RideSharingPark;

import java.util.ArrayList;
import java.util.List;

public class RideSharingParks implements Parcelable {

    @Expose
    private String timestamp;
    @Expose
    private List<RideSharingPark> ridesharingparks = new ArrayList<>();

    public RideSharingParks() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<RideSharingPark> getParks() {
        return ridesharingparks;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setParks(List<RideSharingPark> parks) {
        this.ridesharingparks = parks;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.timestamp);
        parcel.writeList(this.ridesharingparks);
    }

    public static final Parcelable.Creator<RideSharingParks> CREATOR = new Parcelable.Creator<RideSharingParks>() {
        public RideSharingParks createFromParcel(Parcel in) {
            return new RideSharingParks(in);
        }

        public RideSharingParks[] newArray(int size) {
            return new RideSharingParks[size];
        }
    };

    @SuppressWarnings("unchecked")
    public RideSharingParks(Parcel parcel) {
        this.timestamp = parcel.readString();
        this.ridesharingparks = parcel.readArrayList(Park.class.getClassLoader());
    }
}

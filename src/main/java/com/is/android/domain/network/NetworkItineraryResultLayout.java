/*
 * Holds two lists of strings, standard and driver, that can be passed through a Parcel. The
 * getters never return null: a missing list comes back as a new empty list that is not stored in
 * the object.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NetworkItineraryResultLayout implements Parcelable {

    public static final Parcelable.Creator<NetworkItineraryResultLayout> CREATOR = new Parcelable.Creator<NetworkItineraryResultLayout>() {
        @Override
        public NetworkItineraryResultLayout createFromParcel(Parcel source) {
            return new NetworkItineraryResultLayout(source);
        }

        @Override
        public NetworkItineraryResultLayout[] newArray(int size) {
            return new NetworkItineraryResultLayout[size];
        }
    };
    private List<String> standard;
    private List<String> driver;

    public NetworkItineraryResultLayout() {
    }

    public List<String> getDriver() {
        // Adding to the empty list returned here does not change this object, because that list is
        // not kept.
        return driver == null ? new ArrayList<String>() : driver;
    }

    public List<String> getStandard() {
        return standard == null ? new ArrayList<String>() : standard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Standard is written before driver, and the private constructor reads them back in that
        // same order. A null list round-trips as null.
        dest.writeStringList(this.standard);
        dest.writeStringList(this.driver);
    }

    /**
     * Reached only through CREATOR.
     */
    private NetworkItineraryResultLayout(Parcel in) {
        this.standard = in.createStringArrayList();
        this.driver = in.createStringArrayList();
    }
}

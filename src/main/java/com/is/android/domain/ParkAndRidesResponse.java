/*
 * Carries a park-and-ride list with the timestamp of the reply; Gson fills it through the @Expose
 * fields, and it moves between Android components as a Parcelable. The Parcel constructor reads
 * the timestamp and then the typed list, matching writeToParcel, and the setters let callers
 * replace either field.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.parks.ParkAndRide;

import java.util.ArrayList;
import java.util.List;

public class ParkAndRidesResponse implements Parcelable {

    @Expose
    private String timestamp;
    @Expose
    private List<ParkAndRide> parkandrides = new ArrayList<ParkAndRide>();

    public ParkAndRidesResponse() {
        super();
    }

    public ParkAndRidesResponse(Parcel in) {
        timestamp = in.readString();
        // createTypedArrayList pairs with writeTypedList below and rebuilds each entry through
        // ParkAndRide.CREATOR; it must come after the timestamp read.
        parkandrides = in.createTypedArrayList(ParkAndRide.CREATOR);
    }

    public static final Creator<ParkAndRidesResponse> CREATOR = new Creator<ParkAndRidesResponse>() {
        @Override
        public ParkAndRidesResponse createFromParcel(Parcel in) {
            return new ParkAndRidesResponse(in);
        }

        @Override
        public ParkAndRidesResponse[] newArray(int size) {
            return new ParkAndRidesResponse[size];
        }
    };

    public String getTimestamp() {
        return timestamp;
    }


    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<ParkAndRide> getParkandrides() {
        return parkandrides;
    }

    public void setParkandrides(List<ParkAndRide> parkandrides) {
        this.parkandrides = parkandrides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(parkandrides);
    }
}

/*
 * Carries a list of bike sharing stations and a timestamp string, both marked with Gson's @Expose,
 * and moves between Android components as a Parcelable. The timestamp is parcelled before the
 * station list and read back in that order by the Parcel constructor. The two methods form one
 * layout and must change together.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.BikeSharingStation;

import java.util.ArrayList;
import java.util.List;

public class BikeSharingStationsResponse implements Parcelable {
    
    @Expose
    private List<BikeSharingStation> bikesharingstations = new ArrayList<>();
    
    @Expose
    private String timestamp;

    public List<BikeSharingStation> getBikesharingstations() {
        return bikesharingstations;
    }
    
    public String getTimestamp() {
        return timestamp;
    }

    public void setBikesharingstations(List<BikeSharingStation> bikesharingstations) {
        this.bikesharingstations = bikesharingstations;
    }
    
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.bikesharingstations);
    }

    public BikeSharingStationsResponse() {
    }

    public BikeSharingStationsResponse(Parcel in) {
        this.timestamp = in.readString();
        // Stations are rebuilt one by one through BikeSharingStation.CREATOR.
        this.bikesharingstations = in.createTypedArrayList(BikeSharingStation.CREATOR);
    }

    public static final Parcelable.Creator<BikeSharingStationsResponse> CREATOR = new Parcelable.Creator<BikeSharingStationsResponse>() {
        public BikeSharingStationsResponse createFromParcel(Parcel source) {
            return new BikeSharingStationsResponse(source);
        }

        public BikeSharingStationsResponse[] newArray(int size) {
            return new BikeSharingStationsResponse[size];
        }
    };
}

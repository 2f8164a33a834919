/*
 * Carries a list of car sharing stations and a timestamp string, both marked with Gson's @Expose,
 * and moves between Android components as a Parcelable. Getters and setters give plain access to
 * the fields. writeToParcel and the Parcel constructor share a fixed order: timestamp first, then
 * the station list.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;

import java.util.ArrayList;
import java.util.List;

public class CarSharingStationsResponse implements Parcelable {
    @Expose
    private String timestamp;

    @Expose
    private List<CarSharingStation> carsharingstations = new ArrayList<>();

    public List<CarSharingStation> getCarsharingstations() {
        return carsharingstations;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCarsharingstations(List<CarSharingStation> carsharingstations) {
        this.carsharingstations = carsharingstations;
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
        // Parcel order comes from this method, not from the order in which the fields are
        // declared, and the Parcel constructor must read in exactly this sequence.
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.carsharingstations);
    }

    public CarSharingStationsResponse() {
    }

    public CarSharingStationsResponse(Parcel in) {
        this.timestamp = in.readString();
        // Rebuilds each element through CarSharingStation.CREATOR.
        this.carsharingstations = in.createTypedArrayList(CarSharingStation.CREATOR);
    }

    public static final Parcelable.Creator<CarSharingStationsResponse> CREATOR = new Parcelable.Creator<CarSharingStationsResponse>() {
        public CarSharingStationsResponse createFromParcel(Parcel source) {
            return new CarSharingStationsResponse(source);
        }

        public CarSharingStationsResponse[] newArray(int size) {
            return new CarSharingStationsResponse[size];
        }
    };
}

/*
 * Predicted availability for a bike-sharing station: a date string plus bike and stand values that
 * BikeSharingStation scales by 100 for its percentage text and passes to its chance color scale.
 * Gson fills it through the annotated names, and it can also be rebuilt from a Parcel, where
 * writeToParcel and the Parcel constructor share the order date, bikes, stands.
 */
package com.calberio.instantbase.model.locations;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BikeSharingStationPrediction implements Parcelable {

    @SerializedName("date")
    private String date;

    @SerializedName("bikes")
    private double bikes;

    @SerializedName("stands")
    private double stands;

    public BikeSharingStationPrediction() {
        // Default constructor
    }

    public double getBikes() {
        return bikes;
    }

    public String getDate() {
        return date;
    }

    public double getStands() {
        return stands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must match this write order.
        dest.writeString(this.date);
        dest.writeDouble(this.bikes);
        dest.writeDouble(this.stands);
    }

    public BikeSharingStationPrediction(Parcel in) {
        this.date = in.readString();
        this.bikes = in.readDouble();
        this.stands = in.readDouble();
    }

    public static final Parcelable.Creator<BikeSharingStationPrediction> CREATOR = new Parcelable.Creator<BikeSharingStationPrediction>() {
        @Override
        public BikeSharingStationPrediction createFromParcel(Parcel source) {
            return new BikeSharingStationPrediction(source);
        }

        @Override
        public BikeSharingStationPrediction[] newArray(int size) {
            return new BikeSharingStationPrediction[size];
        }
    };
}

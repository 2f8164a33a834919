/*
 * Carries a list of airports and a timestamp string, with both fields marked by Gson's @Expose,
 * and moves between Android components as a Parcelable. writeToParcel writes the timestamp and
 * then the airport list, and the Parcel constructor reads them back in that same order. A field
 * added to one must be added at the same position in the other.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.airport.Airport;

import java.util.ArrayList;
import java.util.List;

public class AirportResponse implements Parcelable {

    @Expose
    private List<Airport> airports = new ArrayList<>();

    @Expose
    private String timestamp;

    public List<Airport> getAirports() {
        return airports;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setAirports(List<Airport> airports) {
        this.airports = airports;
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
        dest.writeTypedList(airports);
    }

    public AirportResponse() {
    }

    public AirportResponse(Parcel in) {
        this.timestamp = in.readString();
        // Each airport is rebuilt through Airport.CREATOR, so Airport has to stay Parcelable with
        // a matching creator.
        this.airports = in.createTypedArrayList(Airport.CREATOR);
    }

    public static final Parcelable.Creator<AirportResponse> CREATOR = new Parcelable.Creator<AirportResponse>() {
        public AirportResponse createFromParcel(Parcel source) {
            return new AirportResponse(source);
        }

        public AirportResponse[] newArray(int size) {
            return new AirportResponse[size];
        }
    };
}

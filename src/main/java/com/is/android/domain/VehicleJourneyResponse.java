/*
 * Carries vehicle journeys with the reply timestamp; Gson fills it through the @Expose fields, and
 * it moves between components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * timestamp first and then the typed list, and setters let either field be replaced.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.vehiclejourney.VehicleJourney;

import java.util.ArrayList;
import java.util.List;

public class VehicleJourneyResponse implements Parcelable {

    @Expose
    private String timestamp;
    @Expose
    private List<VehicleJourney> vehiclejourneys = new ArrayList<VehicleJourney>();

    public VehicleJourneyResponse() {
        super();
    }

    public VehicleJourneyResponse(Parcel in) {
        timestamp = in.readString();
        // Must follow the timestamp read. VehicleJourney.CREATOR rebuilds each journey, and a null
        // list given to writeTypedList reads back as null here.
        vehiclejourneys = in.createTypedArrayList(VehicleJourney.CREATOR);
    }

    public static final Creator<VehicleJourneyResponse> CREATOR = new Creator<VehicleJourneyResponse>() {
        @Override
        public VehicleJourneyResponse createFromParcel(Parcel in) {
            return new VehicleJourneyResponse(in);
        }

        @Override
        public VehicleJourneyResponse[] newArray(int size) {
            return new VehicleJourneyResponse[size];
        }
    };

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<VehicleJourney> getVehiclejourneys() {
        return vehiclejourneys;
    }

    public void setVehiclejourneys(List<VehicleJourney> vehiclejourneys) {
        this.vehiclejourneys = vehiclejourneys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(vehiclejourneys);
    }
}

/*
 * Carries stop points with the reply timestamp; Gson fills it through the @Expose fields, and it
 * moves between components as a Parcelable. It has getters but no setters, and getStopPoints
 * returns the stored list itself, so callers that add to or remove from that list change this
 * response.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.stop.StopPoint;

import java.util.ArrayList;
import java.util.List;

public class StopPointsResponse implements Parcelable {

    @Expose
    private String timestamp;
    @Expose
    private List<StopPoint> stopPoints = new ArrayList<StopPoint>();

    public StopPointsResponse() {
        super();
    }

    public StopPointsResponse(Parcel in) {
        timestamp = in.readString();
        // Read after the timestamp, matching writeToParcel; StopPoint.CREATOR rebuilds each
        // element.
        stopPoints = in.createTypedArrayList(StopPoint.CREATOR);
    }

    public static final Creator<StopPointsResponse> CREATOR = new Creator<StopPointsResponse>() {
        @Override
        public StopPointsResponse createFromParcel(Parcel in) {
            return new StopPointsResponse(in);
        }

        @Override
        public StopPointsResponse[] newArray(int size) {
            return new StopPointsResponse[size];
        }
    };

    public List<StopPoint> getStopPoints() {
        return stopPoints;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        dest.writeTypedList(stopPoints);
    }
}

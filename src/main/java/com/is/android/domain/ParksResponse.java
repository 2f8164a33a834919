/*
 * Carries a park list with the reply timestamp; Gson fills it through the @Expose fields, and it
 * moves between components as a Parcelable. Unlike the typed-list responses, the parks are
 * parcelled as a generic value list, so each element is written with its own type marker.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.locations.parks.Park;

import java.util.ArrayList;
import java.util.List;

public class ParksResponse implements Parcelable {

    @Expose
    private String timestamp;
    @Expose
    private List<Park> parks = new ArrayList<Park>();

    public ParksResponse() {
        super();
    }

    public ParksResponse(Parcel in) {
        timestamp = in.readString();
        // readArrayList uses Park's class loader to resolve the elements that writeList wrote, and
        // it must follow the timestamp read, in the same order as writeToParcel.
        parks = in.readArrayList(Park.class.getClassLoader());
    }

    public static final Creator<ParksResponse> CREATOR = new Creator<ParksResponse>() {
        @Override
        public ParksResponse createFromParcel(Parcel in) {
            return new ParksResponse(in);
        }

        @Override
        public ParksResponse[] newArray(int size) {
            return new ParksResponse[size];
        }
    };

    public String getTimestamp() {
        return timestamp;
    }


    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Park> getParks() {
        return parks;
    }

    public void setParks(List<Park> parks) {
        this.parks = parks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timestamp);
        // written as a value list so that readArrayList can read it back
        dest.writeList(parks);
    }
}

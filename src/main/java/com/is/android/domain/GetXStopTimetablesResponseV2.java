/*
 * Holds a list of lists of NextDeparture, a list of NextDeparturesByLine entries and a timestamp
 * string, and moves between Android components as a Parcelable. Unlike the typed-list responses in
 * this package, it parcels both lists with writeList and readList, which tag each value with its
 * type. The order is timestamp, then the nested lists, then the line entries, and the constructor
 * reads them back the same way.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import com.is.android.domain.schedules.nextdepartures.v2.NextDeparturesByLine;

import java.util.ArrayList;
import java.util.List;

public class GetXStopTimetablesResponseV2 implements Parcelable {
    @Expose
    private List<List<NextDeparture>> xjourneytimes = new ArrayList<>();

    @Expose
    private List<NextDeparturesByLine> lines = new ArrayList<>();

    @Expose
    private String timestamp;

    public List<NextDeparturesByLine> getLines() {
        return lines;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<List<NextDeparture>> getXjourneytimes() {
        return xjourneytimes;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setXjourneytimes(List<List<NextDeparture>> xjourneytimes) {
        this.xjourneytimes = xjourneytimes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        // writeList goes through writeValue for each element, so each inner List<NextDeparture> is
        // written as a nested list and its elements need a type writeValue can handle, such as
        // Parcelable.
        dest.writeList(this.xjourneytimes);
        dest.writeList(this.lines);
    }

    public GetXStopTimetablesResponseV2() {
    }

    public GetXStopTimetablesResponseV2(Parcel in) {
        this.timestamp = in.readString();
        // readList fills a list it is given instead of returning one, so an empty list is put in
        // place before each read.
        this.xjourneytimes = new ArrayList<>();
        // The class loader given here is the one for this class, which is used to resolve element
        // classes on the read side.
        in.readList(this.xjourneytimes, GetXStopTimetablesResponseV2.class.getClassLoader());
        this.lines = new ArrayList<>();
        in.readList(this.lines, GetXStopTimetablesResponseV2.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetXStopTimetablesResponseV2> CREATOR = new Parcelable.Creator<GetXStopTimetablesResponseV2>() {
        public GetXStopTimetablesResponseV2 createFromParcel(Parcel source) {
            return new GetXStopTimetablesResponseV2(source);
        }

        public GetXStopTimetablesResponseV2[] newArray(int size) {
            return new GetXStopTimetablesResponseV2[size];
        }
    };
}

/*
 * Carries a list of lines and a timestamp string, both marked with Gson's @Expose, and moves
 * between Android components as a Parcelable. writeToParcel puts the timestamp before the line
 * list, and the Parcel constructor reads them back in that order, so the two must change together.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class LinesResponse implements Parcelable {

    @Expose
    private List<Line> lines = new ArrayList<>();

    @Expose
    private String timestamp;

    public List<Line> getLines() {
        return this.lines;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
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
        dest.writeTypedList(this.lines);
    }

    public LinesResponse() {
    }

    public LinesResponse(Parcel in) {
        this.timestamp = in.readString();
        // Each line is rebuilt through Line.CREATOR, so Line must remain Parcelable with a
        // matching creator.
        this.lines = in.createTypedArrayList(Line.CREATOR);
    }

    public static final Parcelable.Creator<LinesResponse> CREATOR = new Parcelable.Creator<LinesResponse>() {
        public LinesResponse createFromParcel(Parcel source) {
            return new LinesResponse(source);
        }

        public LinesResponse[] newArray(int size) {
            return new LinesResponse[size];
        }
    };
}

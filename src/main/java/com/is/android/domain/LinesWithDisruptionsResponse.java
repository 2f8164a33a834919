/*
 * Carries a list of lines, a list of line disruptions and a timestamp string, all marked with
 * Gson's @Expose, and moves between Android components as a Parcelable. The two lists are
 * independent, and nothing here links a disruption to a line. The parcel layout is timestamp, then
 * lines, then disruptions, and the Parcel constructor reads them in exactly that order.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.disruptions.LinesDisruption;

import java.util.ArrayList;
import java.util.List;

public class LinesWithDisruptionsResponse implements Parcelable {

    @Expose
    private List<Line> lines = new ArrayList<>();
    @Expose
    private List<LinesDisruption> disruptions = new ArrayList<>();
    @Expose
    private String timestamp;

    public List<LinesDisruption> getDisruptions() {
        return disruptions;
    }

    public List<Line> getLines() {
        return lines;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setDisruptions(List<LinesDisruption> disruptions) {
        this.disruptions = disruptions;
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
        // Swapping these two writes without swapping the matching reads would hand Line data to
        // LinesDisruption.CREATOR and break the rebuilt object.
        dest.writeTypedList(this.lines);
        dest.writeTypedList(this.disruptions);
    }

    public LinesWithDisruptionsResponse() {
    }

    public LinesWithDisruptionsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.lines = in.createTypedArrayList(Line.CREATOR);
        // Disruptions are rebuilt through LinesDisruption.CREATOR after the lines, matching the
        // write order.
        this.disruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

    public static final Parcelable.Creator<LinesWithDisruptionsResponse> CREATOR = new Parcelable.Creator<LinesWithDisruptionsResponse>() {
        public LinesWithDisruptionsResponse createFromParcel(Parcel source) {
            return new LinesWithDisruptionsResponse(source);
        }

        public LinesWithDisruptionsResponse[] newArray(int size) {
            return new LinesWithDisruptionsResponse[size];
        }
    };
}

/*
 * Holds the current disruptions list and a timestamp string, both marked with Gson's @Expose, and
 * moves between Android components as a Parcelable. It has getters but no setters, so after
 * construction the fields change only through the Parcel constructor or reflection. writeToParcel
 * writes the timestamp then the list, and the Parcel constructor reads them in that order.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.disruptions.LinesDisruption;

import java.util.ArrayList;
import java.util.List;

public class DisruptionsResponse implements Parcelable {

    @Expose
    private String timestamp;

    @Expose
    private List<LinesDisruption> currentDisruptions = new ArrayList<>();

    public List<LinesDisruption> getCurrentDisruptions() {
        return this.currentDisruptions;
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
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.currentDisruptions);
    }

    public DisruptionsResponse() {
    }

    public DisruptionsResponse(Parcel in) {
        this.timestamp = in.readString();
        // Each disruption is rebuilt through LinesDisruption.CREATOR.
        this.currentDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

    public static final Parcelable.Creator<DisruptionsResponse> CREATOR = new Parcelable.Creator<DisruptionsResponse>() {
        public DisruptionsResponse createFromParcel(Parcel source) {
            return new DisruptionsResponse(source);
        }

        public DisruptionsResponse[] newArray(int size) {
            return new DisruptionsResponse[size];
        }
    };
}

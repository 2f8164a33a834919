/*
 * Wraps one disruption id so that it can be set after creation, for example by a JSON mapper using
 * the empty constructor, and sent through a Parcel. A single string goes in and out of the Parcel,
 * so the read and write order is trivial.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The id of one disruption that a line or stop refers to; the disruption itself comes separately.
 */
public class DisruptionInfoId implements Parcelable {

    public static final Creator<DisruptionInfoId> CREATOR = new Creator<DisruptionInfoId>() {
        @Override
        public DisruptionInfoId createFromParcel(Parcel in) {
            return new DisruptionInfoId(in);
        }

        @Override
        public DisruptionInfoId[] newArray(int size) {
            return new DisruptionInfoId[size];
        }
    };

    private String id;

    public DisruptionInfoId() {
    }

    /**
     * A null id survives the round trip, since readString returns what writeString wrote.
     */
    protected DisruptionInfoId(Parcel in) {
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}

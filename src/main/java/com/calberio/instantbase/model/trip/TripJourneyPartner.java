/*
 * Holds a journey partner's id and name. Gson fills these two fields by their serialized names,
 * and they cross component boundaries through a Parcel. The reader and writer keep the same order,
 * id first and then name.
 */
package com.calberio.instantbase.model.trip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A partner named under a journey (its id picks the logo, its name stands in when none is known).
 */
public class TripJourneyPartner implements Parcelable {

    public static final Creator<TripJourneyPartner> CREATOR = new Creator<TripJourneyPartner>() {
        @Override
        public TripJourneyPartner createFromParcel(Parcel in) {
            return new TripJourneyPartner(in);
        }

        @Override
        public TripJourneyPartner[] newArray(int size) {
            return new TripJourneyPartner[size];
        }
    };

    /**
     * Keys are pinned by SerializedName, so the fields can be renamed without changing the JSON
     * they read.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public TripJourneyPartner() {
    }

    /**
     * Reads id and then name, in the order writeToParcel uses; keep both sides aligned when adding
     * fields.
     */
    protected TripJourneyPartner(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}

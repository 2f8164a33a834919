/*
 * Holds the id and name of a sub network, and it can be read from JSON through Gson or passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel form one
 * pair that has to keep the same field order.
 */
package com.calberio.instantbase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A sub network of the transport network (a group of lines run under one name).
 */
public class SubNetwork implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel, and to allocate typed arrays
     * for lists.
     */
    public static final Creator<SubNetwork> CREATOR = new Creator<SubNetwork>() {
        public SubNetwork createFromParcel(Parcel source) {
            return new SubNetwork(source);
        }

        public SubNetwork[] newArray(int size) {
            return new SubNetwork[size];
        }
    };
    @Expose
    private String id;
    @Expose
    private String name;

    public SubNetwork(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id and then name, the exact order writeToParcel uses; swapping either side would
     * silently exchange the two values.
     */
    protected SubNetwork(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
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
        dest.writeString(this.id);
        dest.writeString(this.name);
    }
}

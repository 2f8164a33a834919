/*
 * Holds a single url for a line map. Gson fills it under the key "url", and the Parcel constructor
 * and writeToParcel carry it between components as one string.
 */
package com.calberio.instantbase.model.line;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A map of the line, as a document to open by its url.
 */
public class LineMap implements Parcelable {

    /**
     * The JSON key is pinned to "url", independent of the field name.
     */
    @SerializedName(value = "url")
    private String url;

    public LineMap() {
    }

    /**
     * Reads back the single string that writeToParcel writes; a null url stays null.
     */
    protected LineMap(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<LineMap> CREATOR = new Creator<LineMap>() {
        @Override
        public LineMap createFromParcel(Parcel in) {
            return new LineMap(in);
        }

        @Override
        public LineMap[] newArray(int size) {
            return new LineMap[size];
        }
    };
}

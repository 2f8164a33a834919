package com.calberio.instantbase.model.line;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A map of a line (its plan), by the address of its file; Line shows the first one.
 */
public class LineMap implements Parcelable {
    @SerializedName(value = "url")
    private String url;

    public LineMap() {
    }

    protected LineMap(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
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

/*
 * Holds the Android-specific target of a Link: a uri that Link.getUrl prefers over its own url,
 * and a storeUrl that is parcelled alongside it.
 */
package com.calberio.instantbase.model.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Platform implements Parcelable {

    @Expose
    private String uri;

    @Expose
    private String storeUrl;

    public Platform(){

    }

    /**
     * Reads uri and then storeUrl, matching the order in writeToParcel; changing one side without
     * the other swaps the two values.
     */
    public Platform(Parcel p_in) {
        uri = p_in.readString();
        storeUrl = p_in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(storeUrl);
    }

    public static final Parcelable.Creator<Platform> CREATOR
            = new Parcelable.Creator<Platform>() {
        public Platform createFromParcel(Parcel in) {
            return new Platform(in);
        }

        public Platform[] newArray(int size) {
            return new Platform[size];
        }
    };

}

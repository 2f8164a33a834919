/*
 * Holds a link target that is read and written through Gson (the @Expose fields) and Android
 * parceling. getUrl prefers the Android platform URI and falls back to the plain url.
 */
package com.calberio.instantbase.model.ridesharing.userjourney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Link implements Parcelable {

    @Expose
    private String url;

    @Expose
    private Platform android;

    public Link(){

    }

    /**
     * Reads url, then android, which is the same order writeToParcel uses.
     */
    public Link(Parcel p_in) {
        url = p_in.readString();
        android = p_in.readParcelable(Platform.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        // If android is set and has a non-null URI, that URI wins; otherwise url is returned,
        // which may itself be null.
        return android != null && android.getUri() != null ? android.getUri() : url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(android,0);
    }

    public static final Parcelable.Creator<Link> CREATOR
            = new Parcelable.Creator<Link>() {
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

}

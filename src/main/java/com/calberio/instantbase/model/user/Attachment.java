package com.calberio.instantbase.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document attached to the user's account, as the account sends it; the app only keeps it with the user.
 */
public class Attachment implements Parcelable {

    public Attachment() {
    }

    protected Attachment(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}

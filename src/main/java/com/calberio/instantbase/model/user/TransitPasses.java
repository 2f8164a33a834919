package com.calberio.instantbase.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transit pass that the user holds, as the account sends it; the app only keeps it with the user.
 */
public class TransitPasses implements Parcelable {

    public TransitPasses() {
    }

    protected TransitPasses(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<TransitPasses> CREATOR = new Creator<TransitPasses>() {
        @Override
        public TransitPasses createFromParcel(Parcel in) {
            return new TransitPasses(in);
        }

        @Override
        public TransitPasses[] newArray(int size) {
            return new TransitPasses[size];
        }
    };
}

package com.melrodex.nfcagent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The NFC agent's identity: the signature of its package (SHA-1 fingerprint), which the library
 * compares with the agent it trusts.
 */
public class IdentityCard implements Parcelable {

    private String signature;

    public IdentityCard(String signature) {
        this.signature = signature;
    }

    protected IdentityCard(Parcel in) {
        this.signature = in.readString();
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signature);
    }

    public static final Creator<IdentityCard> CREATOR = new Creator<IdentityCard>() {
        @Override
        public IdentityCard createFromParcel(Parcel source) {
            return new IdentityCard(source);
        }

        @Override
        public IdentityCard[] newArray(int size) {
            return new IdentityCard[size];
        }
    };
}

/*
 * Wraps the raw bytes of one APDU so they can cross a binder call. writeToParcel writes the array,
 * and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.melrodex.nfcagent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One APDU, command or response, as it crosses to and from the NFC agent.
 */
public class Apdu implements Parcelable {

    private byte[] byteArray;

    public Apdu(byte[] byteArray) {
        this.byteArray = byteArray;
    }

    protected Apdu(Parcel in) {
        // createByteArray reads the length that writeByteArray stored, then allocates a new array
        // of that size and fills it.
        this.byteArray = in.createByteArray();
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(this.byteArray);
    }

    public static final Creator<Apdu> CREATOR = new Creator<Apdu>() {
        @Override
        public Apdu createFromParcel(Parcel source) {
            return new Apdu(source);
        }

        @Override
        public Apdu[] newArray(int size) {
            return new Apdu[size];
        }
    };
}

/*
 * Carries two ints across a binder call as a Parcelable, the result code and the status. CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.melrodex.nfcagent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The NFC agent's answer to an eligibility check: the eligibility code and the status of the
 * service's NFC instance.
 */
public class Eligibility implements Parcelable {

    private int result;
    private int status;

    public Eligibility(int result, int status) {
        this.result = result;
        this.status = status;
    }

    protected Eligibility(Parcel in) {
        // Reads in the order writeToParcel writes, result then status. If either side swapped the
        // order, each field would take the other's value.
        this.result = in.readInt();
        this.status = in.readInt();
    }

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, which reads result first.
        dest.writeInt(this.result);
        dest.writeInt(this.status);
    }

    public static final Creator<Eligibility> CREATOR = new Creator<Eligibility>() {
        @Override
        public Eligibility createFromParcel(Parcel source) {
            return new Eligibility(source);
        }

        @Override
        public Eligibility[] newArray(int size) {
            return new Eligibility[size];
        }
    };
}

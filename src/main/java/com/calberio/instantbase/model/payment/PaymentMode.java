/*
 * Wraps a single string id for a payment mode, set by Jackson from the JSON key id and carried
 * through a Parcel as that one string.
 */
package com.calberio.instantbase.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PaymentMode implements Parcelable {

    public PaymentMode(Parcel in) {
        // Reads the one string writeToParcel writes.
        this.id = in.readString();

    }

    @JsonProperty(value = "id")
    private String id;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // Returns the raw id, which is null for an instance from the no-arg constructor.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    public PaymentMode() {
    }

    public static final Parcelable.Creator<PaymentMode> CREATOR = new Parcelable.Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel source) {
            return new PaymentMode(source);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };

}

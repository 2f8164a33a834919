/*
 * Wraps one text fragment of a disruption message and parcels it as a single string;
 * Disruption.getMessage joins these fragments when it has no single message of its own.
 */
package com.calberio.instantbase.model.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

public class DisruptionMessage implements Parcelable {

    public static final Creator<DisruptionMessage> CREATOR = new Creator<DisruptionMessage>() {
        @Override
        public DisruptionMessage createFromParcel(Parcel in) {
            return new DisruptionMessage(in);
        }

        @Override
        public DisruptionMessage[] newArray(int size) {
            return new DisruptionMessage[size];
        }
    };

    private String text;

    public DisruptionMessage() {

    }

    public DisruptionMessage(Parcel in) {
        // Text is the only field, so the parcel holds exactly one string.
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

}

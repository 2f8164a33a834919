/*
 * Carries the result of an APDU exchange, an int error code plus a list of Apdu, across Android
 * process boundaries as a Parcelable. writeToParcel writes the error and then the typed list. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.melrodex.nfcagent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SendApduResponse implements Parcelable {

    private int error;
    private List<Apdu> apdus;

    /**
     *
     * @return
     *     The error
     */
    public int getError() {
        return error;
    }

    /**
     *
     * @param error
     *     The error
     */
    public void setError(int error) {
        this.error = error;
    }

    /**
     *
     * @return
     *     The apdus
     */
    public List<Apdu> getApdus() {
        return apdus;
    }

    /**
     *
     * @param apdus
     *     The apdus
     */
    public void setApdus(List<Apdu> apdus) {
        this.apdus = apdus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error);
        dest.writeTypedList(this.apdus);
    }

    public SendApduResponse() {
    }

    /**
     * Leaves apdus null; the list-only constructor below likewise leaves error at 0.
     */
    public SendApduResponse(int error) {
        this.error = error;
    }

    public SendApduResponse(List<Apdu> apdus) {
        this.apdus = apdus;
    }

    protected SendApduResponse(Parcel in) {
        // The reads must mirror writeToParcel: the int first, then the list rebuilt with
        // Apdu.CREATOR.
        this.error = in.readInt();
        this.apdus = in.createTypedArrayList(Apdu.CREATOR);
    }

    public static final Parcelable.Creator<SendApduResponse> CREATOR = new Parcelable.Creator<SendApduResponse>() {
        @Override
        public SendApduResponse createFromParcel(Parcel source) {
            return new SendApduResponse(source);
        }

        @Override
        public SendApduResponse[] newArray(int size) {
            return new SendApduResponse[size];
        }
    };
}

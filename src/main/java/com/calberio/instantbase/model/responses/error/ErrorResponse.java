/*
 * Holds a single error entry from an API response, with public fields that Gson maps by JSON key.
 * The Parcel form writes status, code, message and type in that order and reads them back in the
 * same order. The error field is not parceled, so it is null after a round trip.
 */
package com.calberio.instantbase.model.responses.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse implements Parcelable {

    @SerializedName("type") public String type;
    @SerializedName("code") public String code;
    @SerializedName("message") public String message;
    @SerializedName("status") public int status;
    @SerializedName("error") public String error;

    public ErrorResponse() {
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(code);
        dest.writeString(message);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ErrorResponse> CREATOR = new Parcelable.Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel in) {
            return new ErrorResponse(in);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };

    /**
     * Must read status first and then the three strings, matching writeToParcel. A changed order
     * puts the values into the wrong fields.
     */
    public ErrorResponse(Parcel in) {
        status = in.readInt();
        code = in.readString();
        message = in.readString();
        type = in.readString();
    }

}

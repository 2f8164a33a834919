/*
 * Wraps a single walking path so that Gson can fill it and it can be passed as a Parcelable; the
 * path goes through writeValue and readValue, which carry a null path as null.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.NextDeparturesWalkToPath;

public class WalkPathResponse implements Parcelable {

    @Expose
    private NextDeparturesWalkToPath path;

    public WalkPathResponse() {
        super();
    }

    public WalkPathResponse(Parcel in) {
        // The cast expects the written value to be a NextDeparturesWalkToPath or null, and the
        // class loader lets readValue resolve that type.
        path = (NextDeparturesWalkToPath) in.readValue(NextDeparturesWalkToPath.class.getClassLoader());
    }

    public static final Creator<WalkPathResponse> CREATOR = new Creator<WalkPathResponse>() {
        @Override
        public WalkPathResponse createFromParcel(Parcel in) {
            return new WalkPathResponse(in);
        }

        @Override
        public WalkPathResponse[] newArray(int size) {
            return new WalkPathResponse[size];
        }
    };

    public NextDeparturesWalkToPath getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(path);
    }
}

/*
 * Wraps a list of schedule directions so that Gson can fill it and it can move between Android
 * components as a Parcelable. The list has no default value, so it stays null until Gson, the
 * Parcel constructor or setDirections sets it, and getDirections may return null.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;

import java.util.List;

public class ScheduleDirectionResponse implements Parcelable {

    @Expose
    private List<ScheduleDirection> directions;

    public ScheduleDirectionResponse() {
    }

    public ScheduleDirectionResponse(Parcel in) {
        // createTypedArrayList rebuilds each entry with ScheduleDirection.CREATOR. It returns null
        // when writeTypedList was given a null list, so an unset list stays null across a parcel
        // round trip.
        directions = in.createTypedArrayList(ScheduleDirection.CREATOR);
    }

    public static final Creator<ScheduleDirectionResponse> CREATOR = new Creator<ScheduleDirectionResponse>() {
        @Override
        public ScheduleDirectionResponse createFromParcel(Parcel in) {
            return new ScheduleDirectionResponse(in);
        }

        @Override
        public ScheduleDirectionResponse[] newArray(int size) {
            return new ScheduleDirectionResponse[size];
        }
    };

    public List<ScheduleDirection> getDirections() {
        return directions;
    }

    public void setDirections(List<ScheduleDirection> directions) {
        this.directions = directions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(directions);
    }
}

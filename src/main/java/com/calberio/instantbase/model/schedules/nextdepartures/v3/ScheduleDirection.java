/*
 * A schedule direction with a direction code, display text and a list of StopPoint, filled by Gson
 * through @Expose fields and passed between Android components as a Parcelable. The Parcel
 * constructor reads direction, display, then the list, in the same order writeToParcel writes
 * them. equals and hashCode use only direction and display, so two instances with different stop
 * lists are equal and share a hash.
 */
package com.calberio.instantbase.model.schedules.nextdepartures.v3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.stop.StopPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ScheduleDirection implements Parcelable {
    public static final Creator<ScheduleDirection> CREATOR = new Creator<ScheduleDirection>() {
        @Override
        public ScheduleDirection createFromParcel(Parcel in) {
            return new ScheduleDirection(in);
        }

        @Override
        public ScheduleDirection[] newArray(int size) {
            return new ScheduleDirection[size];
        }
    };
    @Expose
    private String direction;
    @Expose
    private String display;
    @Expose
    private List<StopPoint> stopPoints = new ArrayList<>();

    public ScheduleDirection() {
    }

    /**
     * Reads must stay in the exact order writeToParcel writes; reordering either side shifts every
     * later value.
     */
    public ScheduleDirection(Parcel in) {
        direction = in.readString();
        display = in.readString();
        // A fresh list is needed because readList appends into the list it is given.
        stopPoints = new ArrayList<>();
        in.readList(stopPoints, StopPoint.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScheduleDirection that = (ScheduleDirection) o;
        // stopPoints is not compared, which keeps equals consistent with hashCode below.
        return Objects.equals(direction, that.direction) &&
                Objects.equals(display, that.display);
    }

    public String getDirection() {
        return direction;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * Returns the live list, so changes by a caller alter this object.
     */
    public List<StopPoint> getStopPoints() {
        return stopPoints;
    }

    @Override
    public int hashCode() {
        return Objects.hash(direction, display);
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    @Override
    public String toString() {
        return "ScheduleDirection{" +
                "direction='" + direction + '\'' +
                ", display='" + display + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(direction);
        dest.writeString(display);
        // writeList writes each element generically; the constructor supplies StopPoint's class
        // loader so the elements can be rebuilt.
        dest.writeList(stopPoints);
    }
}

/*
 * Pairs a stop point's info with its schedules and makes both parcelable. getNextDepartures and
 * getPosition return null rather than failing when the part they need is missing, and Proximity
 * uses getPosition for its schedule kind.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.aroundme.StopPointInfo;
import com.calberio.maps.model.LatLng;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;

import java.util.List;

public class StopPointSchedule implements Parcelable {
    public static final Parcelable.Creator<StopPointSchedule> CREATOR = new Parcelable.Creator<StopPointSchedule>() {
        @Override
        public StopPointSchedule createFromParcel(Parcel in) {
            return new StopPointSchedule(in);
        }

        @Override
        public StopPointSchedule[] newArray(int size) {
            return new StopPointSchedule[size];
        }
    };
    private SchedulesStopArea schedules;
    private StopPointInfo stopPoint;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<NextDepartures> getNextDepartures() {
        // A schedules object whose type is null counts as absent, so null is returned instead of
        // its departures list.
        if (this.schedules == null || this.schedules.getType() == null) {
            return null;
        }
        return this.schedules.getNextDepartures();
    }

    public LatLng getPosition() {
        // Without stop point info there is no position, so this returns null.
        if (this.stopPoint != null) {
            return this.stopPoint.getPosition();
        }
        return null;
    }

    public SchedulesStopArea getSchedules() {
        return this.schedules;
    }

    public StopPointInfo getStopPoint() {
        return this.stopPoint;
    }

    public void setSchedules(SchedulesStopArea schedules) {
        this.schedules = schedules;
    }

    public void setStopPoint(StopPointInfo stopPoint) {
        this.stopPoint = stopPoint;
    }

    public StopPointSchedule() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stop point is written before schedules, unlike the field declaration order; the Parcel
        // constructor reads in this same order and must stay in step with it.
        dest.writeParcelable(this.stopPoint, flags);
        dest.writeParcelable(this.schedules, flags);
    }

    public StopPointSchedule(Parcel in) {
        this.stopPoint = (StopPointInfo) in.readParcelable(StopPointInfo.class.getClassLoader());
        this.schedules = (SchedulesStopArea) in.readParcelable(SchedulesStopArea.class.getClassLoader());
    }
}

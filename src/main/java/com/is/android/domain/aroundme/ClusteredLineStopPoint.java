/*
 * Groups several line/stop-point pairs found at one map position and makes them parcelable.
 * getName and isValid read from the list, and hasMultipleModes compares the modes of the pairs'
 * lines. The coordinates are kept as two doubles, which getPosition wraps into a new LatLng on
 * each call.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.maps.model.LatLng;

import java.util.List;

public class ClusteredLineStopPoint implements Parcelable {
    public static final Parcelable.Creator<ClusteredLineStopPoint> CREATOR = new Parcelable.Creator<ClusteredLineStopPoint>() {
        @Override
        public ClusteredLineStopPoint createFromParcel(Parcel in) {
            return new ClusteredLineStopPoint(in);
        }

        @Override
        public ClusteredLineStopPoint[] newArray(int size) {
            return new ClusteredLineStopPoint[size];
        }
    };
    protected double lat;
    protected double lon;
    private List<LineStopPoint> lineStopPoints;

    @Override
    public int describeContents() {
        return 0;
    }

    public List<LineStopPoint> getLineStopPoints() {
        return this.lineStopPoints;
    }

    public String getName() {
        // Uses the first pair's stop point as the cluster's name; a null or empty list, or a first
        // pair without a stop point, gives null.
        if (!isValid() || this.lineStopPoints.get(0).getStopPoint() == null) {
            return null;
        }
        return this.lineStopPoints.get(0).getStopPoint().getName();
    }

    public LatLng getPosition() {
        return new LatLng(this.lat, this.lon);
    }

    /**
     * Returns true as soon as a line's mode differs from the first non-null mode seen, so bus,
     * bus, tram is true at the third entry; a list with fewer than two pairs is always false.
     */
    public boolean hasMultipleModes() {
        String modeToCompare = null;
        if (this.lineStopPoints == null || this.lineStopPoints.size() <= 1) {
            return false;
        }
        for (LineStopPoint lineStopPoint : this.lineStopPoints) {
            if (modeToCompare == null) {
                modeToCompare = lineStopPoint.getLine().getMode();
            } else if (!modeToCompare.equals(lineStopPoint.getLine().getMode())) {
                return true;
            }
        }
        return false;
    }

    public boolean isValid() {
        return this.lineStopPoints != null && !this.lineStopPoints.isEmpty();
    }

    public ClusteredLineStopPoint() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes latitude, longitude, then the list; the Parcel constructor reads in this same
        // order, so both must change together.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeTypedList(this.lineStopPoints);
    }

    public ClusteredLineStopPoint(Parcel in) {
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.lineStopPoints = in.createTypedArrayList(LineStopPoint.CREATOR);
    }
}

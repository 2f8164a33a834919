/*
 * Pairs a Line with a StopPoint and makes the pair parcelable, writing and reading both values as
 * nested parcelables in the same order.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopPoint;

public class LineStopPoint implements Parcelable {
    public static final Parcelable.Creator<LineStopPoint> CREATOR = new Parcelable.Creator<LineStopPoint>() {
        @Override
        public LineStopPoint createFromParcel(Parcel in) {
            return new LineStopPoint(in);
        }

        @Override
        public LineStopPoint[] newArray(int size) {
            return new LineStopPoint[size];
        }
    };
    private Line line;
    private StopPoint stopPoint;

    @Override
    public int describeContents() {
        return 0;
    }

    public Line getLine() {
        return this.line;
    }

    public StopPoint getStopPoint() {
        return this.stopPoint;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public void setStopPoint(StopPoint stopPoint) {
        this.stopPoint = stopPoint;
    }

    public LineStopPoint() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Line is written before stop point; the Parcel constructor below reads them back in that
        // order, so reordering either side would assign values to the wrong fields.
        dest.writeParcelable(this.line, flags);
        dest.writeParcelable(this.stopPoint, flags);
    }

    public LineStopPoint(Parcel in) {
        // Each nested value is read with its own class's loader so the parcel can rebuild it.
        this.line = (Line) in.readParcelable(Line.class.getClassLoader());
        this.stopPoint = (StopPoint) in.readParcelable(StopPoint.class.getClassLoader());
    }
}

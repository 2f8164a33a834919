/*
 * Holds one line's disruptions split into current and future lists, and carries the two lists
 * across Android parcels. Callers read either list directly, or both through getAllDisruptions.
 * The manager reads these objects from a cached per-line response and returns the current or
 * future list of an entry.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class LineTimeSortedLinesDisruptions implements Parcelable {

    private List<LinesDisruption> futureDisruptions = new ArrayList<>();
    private List<LinesDisruption> currentDisruptions = new ArrayList<>();
    private Line line;

    public static final Creator<LineTimeSortedLinesDisruptions> CREATOR = new Creator<LineTimeSortedLinesDisruptions>() {
        @Override
        public LineTimeSortedLinesDisruptions createFromParcel(Parcel in) {
            return new LineTimeSortedLinesDisruptions(in);
        }

        @Override
        public LineTimeSortedLinesDisruptions[] newArray(int size) {
            return new LineTimeSortedLinesDisruptions[size];
        }
    };

    public LineTimeSortedLinesDisruptions() {
    }

    /**
     * Builds a new list on each call, current first and then future, skipping a null list. For
     * current [a] and future [b, c] the result is [a, b, c]. Changing the result leaves the stored
     * lists alone.
     */
    public List<LinesDisruption> getAllDisruptions() {
        List<LinesDisruption> linesDisruptions = new ArrayList<>();
        if (currentDisruptions != null){
            linesDisruptions.addAll(currentDisruptions);
        }
        if (futureDisruptions != null){
            linesDisruptions.addAll(futureDisruptions);
        }
        return linesDisruptions;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object. It may
     * be null after a setter is given null.
     */
    public List<LinesDisruption> getCurrentDisruptions() {
        return currentDisruptions;
    }

    public List<LinesDisruption> getFutureDisruptions() {
        return futureDisruptions;
    }

    public Line getLine() {
        return line;
    }

    public void setCurrentDisruptions(List<LinesDisruption> disruptions) {
        currentDisruptions = disruptions;
    }

    public void setFutureDisruptions(List<LinesDisruption> disruptions) {
        futureDisruptions = disruptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the future list and then the current list. The Parcel constructor reads them back in
     * that same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(futureDisruptions);
        dest.writeTypedList(currentDisruptions);
    }

    public LineTimeSortedLinesDisruptions(Parcel in) {
        futureDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
        currentDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

}

/*
 * Holds one group of disruptions, split into current and future lists, with the line the group
 * belongs to, and carries all three across Android parcels. The manager keeps a list of these
 * groups as its main data and sets each disruption's main line from the group's line. Readers take
 * either list directly, or both through getAllDisruptions.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class TimeSortedLinesDisruptions implements Parcelable {

    protected List<LinesDisruption> futureDisruptions = new ArrayList<>();
    protected List<LinesDisruption> currentDisruptions = new ArrayList<>();
    /**
     * May be null. The manager then matches the group through the lines on each disruption instead
     * of through this field.
     */
    protected Line line;


    public static final Parcelable.Creator<TimeSortedLinesDisruptions> CREATOR = new Parcelable.Creator<TimeSortedLinesDisruptions>() {
        @Override
        public TimeSortedLinesDisruptions createFromParcel(Parcel in) {
            return new TimeSortedLinesDisruptions(in);
        }

        @Override
        public TimeSortedLinesDisruptions[] newArray(int size) {
            return new TimeSortedLinesDisruptions[size];
        }
    };

    public TimeSortedLinesDisruptions() {
    }

    /**
     * Builds a new list on each call, current entries first and then future, skipping null lists.
     * Current [a] and future [b] give [a, b].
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

    public void setLine(Line line) {
        this.line = line;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is line, future, current. The Parcel constructor reads back in the same order, so
     * a change to one must be made in the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(line, flags);
        dest.writeTypedList(futureDisruptions);
        dest.writeTypedList(currentDisruptions);
    }

    public TimeSortedLinesDisruptions(Parcel in) {
        // Line's class loader lets readParcelable find the concrete class of the stored line.
        line = in.readParcelable(Line.class.getClassLoader());
        futureDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
        currentDisruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }


}

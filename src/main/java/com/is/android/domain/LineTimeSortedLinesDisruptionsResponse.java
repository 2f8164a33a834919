/*
 * Holds disruption data as LineTimeSortedLinesDisruptions entries plus a timestamp string, and
 * moves between Android components as a Parcelable. The query methods all walk the same entries
 * list: one collects lines, one flattens every disruption, and one picks a current or future list.
 * Parcelling writes the timestamp then the entries, and the Parcel constructor reads them in that
 * order.
 */
package com.is.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.disruptions.LineTimeSortedLinesDisruptions;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.disruptions.LinesDisruptionsHelperKt;

import java.util.ArrayList;
import java.util.List;

public class LineTimeSortedLinesDisruptionsResponse implements Parcelable {

    @Expose
    private String timestamp;

    @Expose
    private List<LineTimeSortedLinesDisruptions> lines = new ArrayList<>();

    /**
     * Takes the line of each entry that has one; for entries [A with line L1, B with no line] the
     * result is [L1]. Only when no entry has a line is the result taken from the helper instead,
     * so the two sources are never mixed.
     */
    public List<Line> getAllDisruptedLines() {
        List<Line> lines = new ArrayList<>();
        for (LineTimeSortedLinesDisruptions l : this.lines) {
            if (l.getLine() != null) {
                lines.add(l.getLine());
            }
        }

        //A la place de la liste des lignes perturbées, on a la liste des objets LinesDisruption
        if(lines.isEmpty()) {
            lines.addAll(LinesDisruptionsHelperKt.getLinesFromCurrentDisruptions(this.lines));
        }

        return lines;
    }

    /**
     * Concatenates each entry's getAllDisruptions in entry order; duplicates across entries are
     * kept.
     */
    public List<LinesDisruption> getAllDisruptions() {
        List<LinesDisruption> alldisruptions = new ArrayList<>();
        for (LineTimeSortedLinesDisruptions ldisruption : lines) {
            alldisruptions.addAll(ldisruption.getAllDisruptions());
        }
        return alldisruptions;
    }

    public List<LineTimeSortedLinesDisruptions> getDisruptions() {
        return this.lines;
    }

    /**
     * Returns the list of the last entry whose current (isCurrent true) or future (false) list is
     * non-null, without merging. For entries [A current=[d1], B current=null] with true it returns
     * [d1]; if both were non-null it would return B's. The entry's own list object comes back, and
     * with no match a new empty list does.
     */
    public List<LinesDisruption> getFilteredDisruptions(boolean isCurrent) {
        List<LinesDisruption> returnlist = new ArrayList<>();
        for (LineTimeSortedLinesDisruptions ld : lines) {
            if (isCurrent && ld.getCurrentDisruptions() != null) {
                returnlist = ld.getCurrentDisruptions();
            } else if (!isCurrent && ld.getFutureDisruptions() != null) {
                returnlist = ld.getFutureDisruptions();
            }
        }
        return returnlist;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.lines);
    }

    public LineTimeSortedLinesDisruptionsResponse() {
    }

    public LineTimeSortedLinesDisruptionsResponse(Parcel in) {
        this.timestamp = in.readString();
        this.lines = in.createTypedArrayList(LineTimeSortedLinesDisruptions.CREATOR);
    }

    public static final Parcelable.Creator<LineTimeSortedLinesDisruptionsResponse> CREATOR = new Parcelable.Creator<LineTimeSortedLinesDisruptionsResponse>() {
        public LineTimeSortedLinesDisruptionsResponse createFromParcel(Parcel source) {
            return new LineTimeSortedLinesDisruptionsResponse(source);
        }

        public LineTimeSortedLinesDisruptionsResponse[] newArray(int size) {
            return new LineTimeSortedLinesDisruptionsResponse[size];
        }
    };
}

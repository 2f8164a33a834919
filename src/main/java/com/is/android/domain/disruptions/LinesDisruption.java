/*
 * Extends the base Disruption with the lines it affects, a main line, and three date strings for
 * update and validity. Instances come from transport data plus a resolved line list, from a copy
 * of a base Disruption, or from a parcel. The manager stamps mainLine on each disruption after a
 * refresh. containsLineId then matches an id against mainLine and the lines list.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;

import java.util.ArrayList;
import java.util.List;

public class LinesDisruption extends Disruption {

    public static final Creator<LinesDisruption> CREATOR = new Creator<LinesDisruption>() {
        @Override
        public LinesDisruption createFromParcel(Parcel in) {
            return new LinesDisruption(in);
        }

        @Override
        public LinesDisruption[] newArray(int size) {
            return new LinesDisruption[size];
        }
    };

    /**
     * Set from outside rather than from transport data. It records the line of the group this
     * disruption was listed under.
     */
    private Line mainLine;
    
    private List<Line> lines = new ArrayList<>();
    private String updateDate;
    private String startValidity;
    private String endValidity;

    public LinesDisruption(Disruption d) {
        super(d);
    }

    public void setMainLine(Line mainLine) {
        this.mainLine = mainLine;
    }

    /**
     * Checks mainLine first, then each non-null entry of lines, and returns on the first id equal
     * to the given one. Returns false if none match. lines is iterated without a null check, so it
     * must be non-null here.
     */
    public boolean containsLineId(String id) {
        if (mainLine != null && mainLine.getId().equals(id)) {
            return true;
        }
        for (Line line : lines) {
            if (line != null && line.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public String getEndValidity() {
        return endValidity;
    }

    public List<Line> getLines() {
        return lines;
    }

    public Line getMainLine() {
        return mainLine;
    }

    public String getStartValidity() {
        return startValidity;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setEndValidity(String endValidity) {
        this.endValidity = endValidity;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public void setStartValidity(String startValidity) {
        this.startValidity = startValidity;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Copies the three date strings from the transport record and keeps the given line list as it
     * is. mainLine stays unset until setMainLine is called.
     */
    public LinesDisruption(com.calberio.model.core.data.transport.Disruption data, List<Line> lines) {
        super(data);
        this.lines = lines;
        updateDate = data.getUpdateDate();
        startValidity = data.getStartValidity();
        endValidity = data.getEndValidity();
    }

    public LinesDisruption() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base fields first, then mainLine, lines and updateDate. The Parcel constructor
     * reads in this order, so any added field must be written and read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mainLine, flags);
        dest.writeList(lines);
        dest.writeString(updateDate);
    }

    public LinesDisruption(Parcel in) {
        super(in);
        mainLine = in.readParcelable(Line.class.getClassLoader());
        // A fresh list is needed because readList fills an existing list rather than creating one.
        lines = new ArrayList<>();
        in.readList(lines, Line.class.getClassLoader());
        updateDate = in.readString();
    }

}

/*
 * Groups next-departure data by stop area: an id, a name and a list of NextDeparturesByLine, each
 * read and replaced through plain getters and setters. It does not implement Parcelable, and lines
 * starts as an empty mutable list until setLines replaces it.
 */
package com.is.android.domain.schedules.nextdepartures.v2;

import java.util.ArrayList;
import java.util.List;

public class NextDeparturesByStopArea {
    private String                   id;
    private String                   name;
    private List<NextDeparturesByLine> lines = new ArrayList<>();


    public String getId() {
        return id;
    }

    public List<NextDeparturesByLine> getLines() {
        return lines;
    }

    public String getName() {
        return name;
    }
    
    public void setId(String id) {
        this.id = id;
    }

    public void setLines(List<NextDeparturesByLine> lines) {
        this.lines = lines;
    }

    public void setName(String name) {
        this.name = name;
    }

}

/*
 * Holds the state of one favourite line's row: the line, its list of disruptions, whether they
 * were fetched for the current time filter, and whether a refresh is in progress. Unlike the other
 * items, it is mutable, so the same instance can be updated in place as new disruptions arrive or
 * a refresh starts and ends.
 */
package com.is.android.views.disruptions.states.model;

import com.calberio.instantbase.model.line.Line;
import com.is.android.domain.disruptions.LinesDisruption;

import java.util.List;

public class DisruptionsStatesFavLineDisruptionsAdapterItem implements DisruptionsStatesAdapterInterface {
    private List<LinesDisruption> disruptions;
    private Line line;
    private boolean refreshingDisruptions;
    private boolean timeFilterCurrent;

    public DisruptionsStatesFavLineDisruptionsAdapterItem(Line line, List<LinesDisruption> disruptions, boolean timeFilterCurrent, boolean refreshingDisruptions) {
        this.line = line;
        this.disruptions = disruptions;
        this.timeFilterCurrent = timeFilterCurrent;
        this.refreshingDisruptions = refreshingDisruptions;
    }

    public List<LinesDisruption> getDisruptions() {
        return disruptions;
    }

    public Line getLine() {
        return line;
    }

    public boolean isRefreshingDisruptions() {
        return refreshingDisruptions;
    }

    public boolean isTimeFilterCurrent() {
        return timeFilterCurrent;
    }

    /**
     * The time filter flag and the list are replaced together, so the flag always describes the
     * list that is currently stored.
     */
    public void setDisruptions(boolean currentTime, List<LinesDisruption> disruptions) {
        timeFilterCurrent = currentTime;
        this.disruptions = disruptions;
    }

    /**
     * Toggled separately from setDisruptions, so a refresh can be marked as started before any new
     * list exists.
     */
    public void setRefreshingDisruptions(boolean refreshingDisruptions) {
        this.refreshingDisruptions = refreshingDisruptions;
    }
}

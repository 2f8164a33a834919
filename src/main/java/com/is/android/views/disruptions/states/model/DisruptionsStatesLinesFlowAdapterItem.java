package com.is.android.views.disruptions.states.model;

import java.util.List;

/**
 * The lines of one mode, each with its worst disruption, for the current or the future filter.
 */
public class DisruptionsStatesLinesFlowAdapterItem implements DisruptionsStatesAdapterInterface {
    private final List<DisruptionsStatesLineDisruption> disruptionsStatesLineDisruptions;
    private final boolean timeFilterCurrent;

    public DisruptionsStatesLinesFlowAdapterItem(List<DisruptionsStatesLineDisruption> disruptionsStatesLineDisruptions, boolean timeFilterCurrent) {
        this.disruptionsStatesLineDisruptions = disruptionsStatesLineDisruptions;
        this.timeFilterCurrent = timeFilterCurrent;
    }

    public List<DisruptionsStatesLineDisruption> getDisruptionsStatesLineDisruptions() {
        return disruptionsStatesLineDisruptions;
    }

    public boolean isTimeFilterCurrent() {
        return timeFilterCurrent;
    }
}

package com.is.android.views.roadmapv2.timeline.model.other;

import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline row of the journey arrival, drawn from the last step.
 */
public class TimelineArrivalAdapterItem implements TimelineAdapterItem
{
    private final Step arrivalStep;

    public TimelineArrivalAdapterItem(Step arrivalStep)
    {
        this.arrivalStep = arrivalStep;
    }

    public Step getArrivalStep()
    {
        return arrivalStep;
    }
}

package com.is.android.views.roadmapv2.timeline.model.header;

import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline header showing the ridesharing ad that the journey comes from.
 */
public class TimelineExternalAdAdapterItem implements TimelineAdapterItem
{
    private final Journey journey;

    public TimelineExternalAdAdapterItem(Journey journey)
    {
        this.journey = journey;
    }

    public Journey getJourney()
    {
        return journey;
    }
}

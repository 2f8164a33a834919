package com.is.android.views.roadmapv2.timeline.model.footer;

import java.util.List;

import com.calberio.instantbase.model.trip.TripJourneyPartner;
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline footer listing the partners of the journey.
 */
public class TimelinePartnerAdapterItem implements TimelineAdapterItem
{
    private final List<TripJourneyPartner> partners;

    public TimelinePartnerAdapterItem(List<TripJourneyPartner> partners)
    {
        this.partners = partners;
    }

    public List<TripJourneyPartner> getPartners()
    {
        return partners;
    }
}

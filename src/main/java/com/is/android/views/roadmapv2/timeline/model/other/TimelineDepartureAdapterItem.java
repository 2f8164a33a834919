package com.is.android.views.roadmapv2.timeline.model.other;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline row of the journey departure.
 */
public class TimelineDepartureAdapterItem implements TimelineAdapterItem
{
}

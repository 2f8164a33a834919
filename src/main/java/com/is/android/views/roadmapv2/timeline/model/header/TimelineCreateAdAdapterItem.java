package com.is.android.views.roadmapv2.timeline.model.header;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline header offering to create a ridesharing ad for the journey.
 */
public class TimelineCreateAdAdapterItem implements TimelineAdapterItem
{
}

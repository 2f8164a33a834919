package com.is.android.views.roadmapv2.timeline.model.header;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline header offering to search again avoiding the disrupted lines.
 */
public class TimelineAvoidDisruptionAdapterItem implements TimelineAdapterItem
{
}

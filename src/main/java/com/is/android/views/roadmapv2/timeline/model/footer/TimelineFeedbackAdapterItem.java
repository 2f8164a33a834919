package com.is.android.views.roadmapv2.timeline.model.footer;

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineAdapterItem;

/**
 * Timeline footer asking the user for feedback on the roadmap.
 */
public class TimelineFeedbackAdapterItem implements TimelineAdapterItem
{
}

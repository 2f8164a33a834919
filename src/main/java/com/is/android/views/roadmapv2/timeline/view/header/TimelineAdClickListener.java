/*
 * Routes a click on an ad card in the timeline header to one of several static handlers, chosen by
 * an integer fixed at construction. It passes the timeline listener and the clicked view to that
 * handler.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.View;

import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;

public final class TimelineAdClickListener implements View.OnClickListener {
    // Selects which click handler this listener forwards to
    public final int action;
    public final RoadmapV2TimelineListener listener;

    public TimelineAdClickListener(RoadmapV2TimelineListener roadmapV2TimelineListener, int action) {
        this.action = action;
        this.listener = roadmapV2TimelineListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RoadmapV2TimelineListener roadmapV2TimelineListener = this.listener;
        // Action 0 goes to the create-ad later button and 1 to its go button. Any other value,
        // negative ones included, falls through to the avoid-disruption handler.
        switch (action) {
            case 0:
                TimelineCreateAdAdapterDelegate.TimelineCreateAdHolder.onLaterButtonClick(roadmapV2TimelineListener, view);
                return;
            case 1:
                TimelineCreateAdAdapterDelegate.TimelineCreateAdHolder.onGoButtonClick(roadmapV2TimelineListener, view);
                return;
            default:
                TimelineAvoidDisruptionAdapterDelegate.TimelineAvoidDisruptionViewHolder.onAvoidDisruptionClick(roadmapV2TimelineListener, view);
                return;
        }
    }
}

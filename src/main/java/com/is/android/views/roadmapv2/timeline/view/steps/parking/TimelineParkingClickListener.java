/*
 * Forwards a click on a parking or stand step to a static handler for stand alternatives. It
 * passes the timeline listener, the stand captured at construction and the clicked view.
 */
package com.is.android.views.roadmapv2.timeline.view.steps.parking;

import android.view.View;

import com.calberio.instantbase.model.trip.results.step.TimelineStandInterface;
import com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandStepViewHolder;

public final class TimelineParkingClickListener implements View.OnClickListener {
    // Selects which view holder's click handler this listener forwards to
    public final int action;
    public final RoadmapV2TimelineListener listener;
    /**
     * The stand is fixed when the listener is created, so clicks always refer to the stand given
     * to the constructor, even if the row later shows another one.
     */
    public final TimelineStandInterface stand;

    public TimelineParkingClickListener(RoadmapV2TimelineListener roadmapV2TimelineListener, TimelineStandInterface timelineStandInterface, int action) {
        this.action = action;
        this.listener = roadmapV2TimelineListener;
        this.stand = timelineStandInterface;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        TimelineStandInterface timelineStandInterface = this.stand;
        RoadmapV2TimelineListener roadmapV2TimelineListener = this.listener;
        // Action 0 picks the parking holder's alternatives handler, and every other value opens
        // alternatives through the stand step holder.
        switch (action) {
            case 0:
                TimelineParkingViewHolder.onPickStandAlternativesClick(roadmapV2TimelineListener, timelineStandInterface, view);
                return;
            default:
                TimelineStandStepViewHolder.openStandAlternatives(roadmapV2TimelineListener, timelineStandInterface, view);
                return;
        }
    }
}

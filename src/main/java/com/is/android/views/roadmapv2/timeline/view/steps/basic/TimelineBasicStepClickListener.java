/*
 * Forwards a click on a step's intermediate-steps toggle to the static handler for the matching
 * view holder type. It passes the timeline states, the holder and a flag captured when the
 * listener was built.
 */
package com.is.android.views.roadmapv2.timeline.view.steps.basic;

import android.view.View;

import com.is.android.views.roadmapv2.timeline.TimelineStates;
import com.is.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder;
import com.is.android.views.roadmapv2.timeline.view.steps.carrental.TimelineCarRentalViewHolder;
import com.is.android.views.roadmapv2.timeline.view.steps.freefloatingvehicle.TimelineFreeFloatingVehicleViewHolder;

public final class TimelineBasicStepClickListener implements View.OnClickListener {
    // Selects which view holder's click handler this listener forwards to
    public final int action;
    public final boolean enabled;
    public final TimelineBaseStepDecoratableViewHolder holder;
    public final TimelineStates states;

    /**
     * This three-argument constructor fixes the action at 0, the basic step handler, so it only
     * accepts a basic step holder.
     */
    public TimelineBasicStepClickListener(TimelineStates timelineStates, TimelineBasicStepViewHolder timelineBasicStepViewHolder, boolean enabled) {
        this.action = 0;
        this.states = timelineStates;
        this.holder = timelineBasicStepViewHolder;
        this.enabled = enabled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        boolean enabled = this.enabled;
        TimelineBaseStepDecoratableViewHolder timelineBaseStepDecoratableViewHolder = this.holder;
        TimelineStates timelineStates = this.states;
        // Each branch casts the stored holder to the type its handler expects. Action 1 needs a
        // car rental holder, and any value other than 0 or 1 needs a free-floating vehicle holder,
        // so pairing an action with the wrong holder type throws ClassCastException on click.
        switch (action) {
            case 0:
                TimelineBasicStepViewHolder.onIntermediateStepsToggleClick(timelineStates, (TimelineBasicStepViewHolder) timelineBaseStepDecoratableViewHolder, enabled, view);
                return;
            case 1:
                TimelineCarRentalViewHolder.onIntermediateStepsToggleClicked((TimelineCarRentalViewHolder) timelineBaseStepDecoratableViewHolder, timelineStates, enabled, view);
                return;
            default:
                TimelineFreeFloatingVehicleViewHolder.onIntermediateStepsToggleClick((TimelineFreeFloatingVehicleViewHolder) timelineBaseStepDecoratableViewHolder, timelineStates, enabled, view);
                return;
        }
    }

    /**
     * General constructor: the caller must pass an action that matches the concrete holder type,
     * because the cast in onClick is only checked when a click happens.
     */
    public TimelineBasicStepClickListener(TimelineBaseStepDecoratableViewHolder timelineBaseStepDecoratableViewHolder, TimelineStates timelineStates, boolean enabled, int action) {
        this.action = action;
        this.holder = timelineBaseStepDecoratableViewHolder;
        this.states = timelineStates;
        this.enabled = enabled;
    }
}

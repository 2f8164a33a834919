/*
 * Lets three kinds of timeline step view holder share one listener class. Each instance keeps the
 * timeline listener and a trip step, and a click passes both, along with the view, to a static
 * method on the view holder class matching the code.
 */
package timeline.steps;

import android.view.View;

// Forwards a step click to the view holder handler selected by `kind`.
public final class TimelineStepClickListener implements View.OnClickListener {

    public final com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener listener;
    public final com.calberio.instantbase.model.trip.results.step.Step step;
    public final int kind;

    public TimelineStepClickListener(
            com.is.android.views.roadmapv2.timeline.RoadmapV2TimelineListener listener,
            com.calberio.instantbase.model.trip.results.step.Step step,
            int kind) {
        // No checks are made, so the listener and step reach the handler exactly as given, null
        // included.
        this.kind = kind;
        this.listener = listener;
        this.step = step;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Code 0 selects the private bike arrival holder's handler.
                com.is.android.views.roadmapv2.timeline.view.steps.arrival.privatebike.TimelinePrivateBikeArrivalViewHolder.onBikeParkDetailClick(listener, step, view);
                return;
            case 1:
                // Code 1 selects the basic step holder's handler.
                com.is.android.views.roadmapv2.timeline.view.steps.basic.TimelineBasicStepViewHolder.onSeeStepOnMapClick(listener, step, view);
                return;
            default:
                // Any other code, negative included, opens the step through the stand step holder.
                com.is.android.views.roadmapv2.timeline.view.steps.stand.TimelineStandStepViewHolder.openStepOnMap(listener, step, view);
        }
    }
}

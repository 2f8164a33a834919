/*
 * Forwards a click to one of two NextDeparturesFragment handlers, each given the stored stop area
 * and the clicked view. Id 0 selects the toggle handler and any other id the secondary one.
 */
package com.is.android.views.schedules.nextdepartures;

import android.view.View;

import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;

public final class NextDeparturesStopAreaClickListener implements View.OnClickListener {
    public final int id;
    public final NextDeparturesFragment fragment;
    /**
     * The stop area is fixed for the life of the listener, so each stop area needs its own
     * listener instance.
     */
    public final SchedulesStopArea stopArea;

    public NextDeparturesStopAreaClickListener(NextDeparturesFragment nextDeparturesFragment, SchedulesStopArea schedulesStopArea, int i) {
        this.id = i;
        this.fragment = nextDeparturesFragment;
        this.stopArea = schedulesStopArea;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                NextDeparturesFragment.onToggleStopAreaClick(this.fragment, this.stopArea, view);
                return;
            default:
                NextDeparturesFragment.onToggleStopAreaSecondaryClick(this.fragment, this.stopArea, view);
                return;
        }
    }
}

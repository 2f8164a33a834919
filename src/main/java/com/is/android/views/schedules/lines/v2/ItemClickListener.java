/*
 * Turns a View click into a call to a static click handler for lines, localities or stops, passing
 * along the stored receiver, the main screen and the clicked view. One class serves all three
 * lists, and the kind, fixed at construction, chooses the branch.
 */
package com.is.android.views.schedules.lines.v2;

import android.view.View;

import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.base.SchedulesItemClickReceiver;
import com.is.android.views.schedules.localities.LocalitiesFragment;
import com.is.android.views.schedules.stops.v2.StopsFragment;

// Shared click listener: kind 0 for lines, 1 for localities, any other kind for stops
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final SchedulesItemClickReceiver receiver;
    public final MainCalbeRio main;

    /**
     * Argument order is receiver, main, kind. All three fields are final, so one instance always
     * dispatches the same way.
     */
    public ItemClickListener(SchedulesItemClickReceiver receiver, MainCalbeRio main, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.main = main;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LinesFragment.Companion.onLineItemClick(this.receiver, this.main, view);
                return;
            case 1:
                // For localities a fresh listener is built on each click and the view is forwarded
                // to it, not handled directly.
                LocalitiesFragment.Companion.getLocalityClickListener(this.main, this.receiver).onClick(view);
                return;
            default:
                StopsFragment.onStopItemClick(this.receiver, this.main, view);
                return;
        }
    }
}

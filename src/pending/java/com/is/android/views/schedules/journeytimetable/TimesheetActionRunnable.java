/*
 * Runs one of five static actions, chosen by the index fixed at construction, passing the stored
 * target after casting it to the type that action expects. Indexes 0 to 3 each map to a single
 * action, and every other value goes to NavigationFragment.b. The index and target must be created
 * as a matching pair, because a target of the wrong type fails the cast with ClassCastException
 * when run is called.
 */
package com.is.android.views.schedules.journeytimetable;

import com.is.android.views.schedules.lines.v2.LinesPresenter;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureTimesboardAdapterDelegate;
import com.is.android.views.schedules.stops.LineDetailTabFragment;
import com.ncapdevi.fragnav.NavigationFragment;

public final class TimesheetActionRunnable implements Runnable {
    public final int index;
    public final Object target;

    /**
     * obj must be of the type matching i: the timesheet fragment for 0, LinesPresenter for 1, the
     * timesboard view holder for 2, LineDetailTabFragment for 3, and NavigationFragment otherwise.
     */
    public TimesheetActionRunnable(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    // Runs the action selected by index on the given target
    @Override
    public final void run() {
        int i = this.index;
        Object obj = this.target;
        // Each case returns straight after its call, so exactly one action runs per run
        // invocation.
        switch (i) {
            case 0:
                JourneyTimetableTimesheetFragment.runPendingAction((JourneyTimetableTimesheetFragment) obj);
                return;
            case 1:
                LinesPresenter.runApiCallRunnable((LinesPresenter) obj);
                return;
            case 2:
                NextDepartureTimesboardAdapterDelegate.NextDepartureTimesboardViewHolder.startDelayAnimation((NextDepartureTimesboardAdapterDelegate.NextDepartureTimesboardViewHolder) obj);
                return;
            case 3:
                LineDetailTabFragment.runPostedAction((LineDetailTabFragment) obj);
                return;
            default:
                NavigationFragment.b((NavigationFragment) obj);
                return;
        }
    }
}

/*
 * Routes a click to one of three static fragment handlers, chosen by the index fixed at
 * construction: 0 goes to the first, 1 to the second, and any other value, negative ones included,
 * to the third.
 */
package com.is.android.views.schedules.journeytimetable;

import android.view.View;

public final class JourneyTimetableTimesheetClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, so a given instance always calls the same
     * handler.
     */
    public final int index;
    public final JourneyTimetableTimesheetFragment fragment;

    public JourneyTimetableTimesheetClickListener(JourneyTimetableTimesheetFragment journeyTimetableTimesheetFragment, int i) {
        this.index = i;
        this.fragment = journeyTimetableTimesheetFragment;
    }

    // Dispatches the click to the fragment handler selected by index
    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                JourneyTimetableTimesheetFragment.onFirstActionClick(this.fragment, view);
                return;
            case 1:
                JourneyTimetableTimesheetFragment.onSecondActionClick(this.fragment, view);
                return;
            default:
                JourneyTimetableTimesheetFragment.onThirdActionClick(this.fragment, view);
                return;
        }
    }
}

/*
 * Routes a click on the stand details screen to one of two static handlers on
 * StandDetailsActivity, picked by the integer given when the listener was built.
 */
package com.is.android.views.roadmapv2.timeline.view.steps.stand;

import android.view.View;

// Action 0 opens the booking URL; any other action returns the stand as the new choice.
public final class StandClickListener implements View.OnClickListener {
    public final int action;
    public final StandDetailsActivity activity;

    public StandClickListener(StandDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int clickAction = this.action;
        StandDetailsActivity standActivity = this.activity;
        // The activity builds this listener with 0 for the booking button and 1 for the
        // change-stand button, so any value other than 0 takes the change path.
        switch (clickAction) {
            case 0:
                StandDetailsActivity.onBookNowClicked(standActivity, view);
                return;
            default:
                StandDetailsActivity.onChangeStandClicked(standActivity, view);
                return;
        }
    }
}

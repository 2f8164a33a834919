package com.is.android.views.schedules.toddetail;

import android.view.View;

import com.calberio.model.core.data.action.Action;

// Dispatches a click to one of the fragment's action handlers, chosen by type
public final class TodDetailActionClickListener implements View.OnClickListener {
    public final int type;
    public final Action action;
    public final TodDetailFragment fragment;

    public TodDetailActionClickListener(Action action, TodDetailFragment fragment, int type) {
        this.type = type;
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0 or 1 falls through to the info action handler, so a new handler
        // needs its own case added before the default.
        switch (this.type) {
            case 0: TodDetailFragment.onPrimaryButtonClick(action, fragment, v); break;
            case 1: TodDetailFragment.onSecondaryActionClick(action, fragment, v); break;
            default: TodDetailFragment.onInfoActionClick(action, fragment, v); break;
        }
    }
}

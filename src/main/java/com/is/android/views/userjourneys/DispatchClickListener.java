/*
 * Routes a view click to one of two adapters, chosen by the action id fixed at construction. Ids 0
 * to 2 treat the target as a RequestAdapter acting on a User, and every other id treats it as a
 * journeys adapter acting on one of its rows.
 */
package com.is.android.views.userjourneys;

import android.view.View;

import com.calberio.instantbase.model.user.User;

public final class DispatchClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public final Object argument;

    public DispatchClickListener(final Object target, final Object argument, final int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View v) {
        // The casts only run at click time, so pairing an id with the wrong target or argument
        // type throws ClassCastException here rather than at construction.
        switch (actionId) {
            case 0:
                ((RequestAdapter) target).handleDialUser((User) argument, v);
                break;
            case 1:
                ((RequestAdapter) target).handleCallUser((User) argument, v);
                break;
            case 2:
                ((RequestAdapter) target).handleOpenProfile((User) argument, v);
                break;
            default:
                UserJourneysRecycleViewAdapter.dispatchItemClick(
                        (UserJourneysRecycleViewAdapter) target,
                        (UserJourneysRecycleViewAdapter.UserJourneyItem) argument, v);
                break;
        }
    }
}

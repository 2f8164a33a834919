/*
 * A single View.OnClickListener that sends a tap on an Action to one of several static handlers,
 * chosen by an integer type. Types 0, 1 and 2 go to the secondary, buy-all and primary handlers of
 * FareDetailsLayout. Type 3 goes to the info action handler of
 * TimelineBaseStepDecoratableViewHolder. Any other value goes to its general action handler.
 */
package com.is.android.views.roadmapv2.timeline.view.footers.price;

import android.view.View;

import com.calberio.model.core.data.action.Action;
import com.is.android.views.roadmapv2.timeline.view.steps.base.TimelineBaseStepDecoratableViewHolder;
import com.ncapdevi.fragnav.NavigationFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Action action;
    public final NavigationFragment navigationFragment;

    public ActionClickListener(Action action, NavigationFragment navigationFragment, int type) {
        this.type = type;
        this.action = action;
        this.navigationFragment = navigationFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fields are final and set once in the constructor, so every click on one listener
        // goes to the same handler.
        int type = this.type;
        NavigationFragment navigationFragment = this.navigationFragment;
        Action action = this.action;
        // For example, a listener built with type 3 calls onInfoActionClick, and one built with
        // type 7 falls through to onActionClick.
        switch (type) {
            case 0:
                FareDetailsLayout.handleSecondaryClick(action, navigationFragment, view);
                return;
            case 1:
                FareDetailsLayout.handleBuyAllClick(action, navigationFragment, view);
                return;
            case 2:
                FareDetailsLayout.handlePrimaryClick(action, navigationFragment, view);
                return;
            case 3:
                TimelineBaseStepDecoratableViewHolder.onInfoActionClick(action, navigationFragment, view);
                return;
            default:
                TimelineBaseStepDecoratableViewHolder.onActionClick(action, navigationFragment, view);
                return;
        }
    }
}

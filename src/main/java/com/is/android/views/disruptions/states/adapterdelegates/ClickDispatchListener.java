/*
 * Routes a click from any of twenty screens through one listener class: each instance stores a
 * target object and an integer action type, and onClick uses that number to pick which handler to
 * call with the target and the clicked view. Action types 0 to 19 each map to one handler, and
 * every other value falls through to the default branch. The code that creates an instance must
 * pass a target whose runtime type matches the cast for the chosen action type, or the click
 * throws a ClassCastException.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationIconLayout;
import com.is.android.views.roadmapv2.timeline.view.footers.accessibility.TimelineFooterAccessibilityHolder;
import com.is.android.views.roadmapv2.timeline.view.footers.base.TimelineFooterItemBoxExpandable;
import com.is.android.views.roadmapv2.timeline.view.footers.price.FareDetailsLayout;
import com.is.android.views.roadmapv2.timeline.view.steps.tod.TimelineTODViewHolder;
import com.is.android.views.schedules.base.LineViewHolder;
import com.is.android.views.schedules.base.LocalityViewHolder;
import com.is.android.views.schedules.base.ScheduleErrorDelegate;
import com.is.android.views.schedules.base.StopAreaViewHolder;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesLayout;
import com.is.android.views.schedules.stops.LineStopsFragment;
import com.is.android.views.schedules.toddetail.TodDetailFragment;
import com.is.android.views.thematicmap.ui.ThematicMapFragment;
import com.is.android.views.trip.search.IconModeLayout;
import com.is.android.views.tutorials.WalkThroughActivity;
import com.is.android.views.user.register.SocialLogger;
import com.is.android.views.userjourneys.navigation.UserNavigationViewHolder;
import com.is.android.views.userjourneys.waitingroom.RequestMapDialog;
import com.is.android.views.userjourneys.waitingroom.WaitingRoomActivity;
import com.ncapdevi.fragnav.ToolbarSearchViewKt;
import com.ncapdevi.fragnav.databinding.ToolbarSearchBinding;

/** Shared click listener that dispatches to a target's handler chosen by the action type. */
public final class ClickDispatchListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; fixed at construction, so one instance always dispatches to
     * the same handler.
     */
    public final int actionType;
    /**
     * Object the chosen handler acts on; its real type depends on actionType and is only checked
     * by the cast at click time.
     */
    public final Object target;

    /**
     * Parameter order is target first, then action type, the reverse of the field order.
     */
    public ClickDispatchListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are copied into locals before the switch, so each branch reads the same pair
        // of values.
        int actionType = this.actionType;
        Object target = this.target;
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (actionType) {
            case 0:
                DisruptionsStatesLinesFlowAdapterDelegate.DisruptionsStatesLinesFlowHolder.onLineViewClick((DisruptionsStatesLinesFlowAdapterDelegate.DisruptionsStatesLinesFlowHolder) target, view);
                return;
            case 1:
                FavoriteDestinationIconLayout.onIconClick((FavoriteDestinationIconLayout) target, view);
                return;
            case 2:
                TimelineFooterAccessibilityHolder.onInfoMobiLayoutClicked((TimelineFooterAccessibilityHolder) target, view);
                return;
            case 3:
                TimelineFooterItemBoxExpandable.onTitleInfoIconClicked((TimelineFooterItemBoxExpandable) target, view);
                return;
            case 4:
                // This branch casts the target only to View, so any View subclass is accepted
                // here.
                FareDetailsLayout.openTicketsInfo((View) target, view);
                return;
            case 5:
                TimelineTODViewHolder.toggleStopsExplanation((TimelineTODViewHolder) target, view);
                return;
            case 6:
                LineViewHolder.handleMenuClick((LineViewHolder) target, view);
                return;
            case 7:
                LocalityViewHolder.handleMenuClick((LocalityViewHolder) target, view);
                return;
            case 8:
                ScheduleErrorDelegate.handleRefreshClick((ScheduleErrorDelegate) target, view);
                return;
            case 9:
                StopAreaViewHolder.handleMenuClick((StopAreaViewHolder) target, view);
                return;
            case 10:
                FavoriteNextDeparturesLayout.onInitClick((FavoriteNextDeparturesLayout) target, view);
                return;
            case 11:
                LineStopsFragment.onRefreshButtonClick((LineStopsFragment) target, view);
                return;
            case 12:
                TodDetailFragment.onRetryClick((TodDetailFragment) target, view);
                return;
            case 13:
                ThematicMapFragment.onTrafficAlertsClick((ThematicMapFragment) target, view);
                return;
            case 14:
                IconModeLayout.toggleOnClick((IconModeLayout) target, view);
                return;
            case 15:
                WalkThroughActivity.finishOnClick((WalkThroughActivity) target, view);
                return;
            case 16:
                SocialLogger.handleViewClick((SocialLogger) target, view);
                return;
            case 17:
                // Unlike the other branches, the target here is the AlertDialog itself rather than
                // the class that owns the handler.
                UserNavigationViewHolder.UserJourneyActionListener.dismissDialog((AlertDialog) target, view);
                return;
            case 18:
                RequestMapDialog.onCloseClicked((RequestMapDialog) target, view);
                return;
            case 19:
                ((WaitingRoomActivity) target).onClickFloatingActionButton(view);
                return;
            // Any value outside 0 to 19, including negative ones, lands here and requires a
            // ToolbarSearchBinding target.
            default:
                ToolbarSearchViewKt.a((ToolbarSearchBinding) target, view);
                return;
        }
    }
}

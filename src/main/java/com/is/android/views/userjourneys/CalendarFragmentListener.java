/*
 * Lets one object serve a calendar fragment as both its swipe-to-refresh listener and its
 * journey-row click listener, passing each event on to that fragment.
 */
package com.is.android.views.userjourneys;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CalendarFragmentListener implements SwipeRefreshLayout.OnRefreshListener, UserJourneysRecycleViewAdapter.OnItemClickListener {
    public final UserJourneysCalendarFragment fragment;

    public CalendarFragmentListener(final UserJourneysCalendarFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A row click hands the tapped item to the fragment unchanged, and a pull-to-refresh asks it
     * to reload the journeys.
     */
    @Override
    public final void onItemClick(UserJourneysRecycleViewAdapter.UserJourneyItem item) {fragment.handleAdapterItemClick(item);}
    
    @Override
    public final void onRefresh() {fragment.reloadUserJourneys();}
}

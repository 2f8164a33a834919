/*
 * Adapts the fragment to two callbacks, row clicks from the view holder and swipe-to-refresh. Each
 * is forwarded to a static handler on NextDeparturesFragment together with the stored fragment.
 */
package com.is.android.views.schedules.nextdepartures;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.domain.schedules.nextdepartures.NextDepartures;

public final class NextDeparturesFragmentListener implements NextDepartureViewHolder.NextDepartureInteraction, SwipeRefreshLayout.OnRefreshListener {
    public final NextDeparturesFragment fragment;

    public NextDeparturesFragmentListener(NextDeparturesFragment nextDeparturesFragment) {
        this.fragment = nextDeparturesFragment;
    }

    @Override
    public final void onItemClick(NextDepartures nextDepartures) {
        NextDeparturesFragment.onStopDeparturesClick(this.fragment, nextDepartures);
    }

    @Override
    public final void onRefresh() {
        NextDeparturesFragment.onSwipeRefresh(this.fragment);
    }
}

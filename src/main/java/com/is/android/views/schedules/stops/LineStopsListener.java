/*
 * Gives the stop adapter and the swipe-refresh layout one callback object. A row click forwards
 * the view and position to onStopAreaItemClick, and a pull-to-refresh goes to refreshStops on the
 * same LineStopsFragment.
 */
package com.is.android.views.schedules.stops;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LineStopsListener implements LineStopsAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
   public final LineStopsFragment fragment;

   public LineStopsListener(LineStopsFragment lineStopsFragment) {
      this.fragment = lineStopsFragment;
   }

   @Override
   public final void onClick(View view, int i) {
      LineStopsFragment.onStopAreaItemClick(this.fragment, view, i);
   }

   @Override
   public final void onRefresh() {
      LineStopsFragment.refreshStops(this.fragment);
   }
}

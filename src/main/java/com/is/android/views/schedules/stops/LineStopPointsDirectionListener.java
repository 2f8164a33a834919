/*
 * Gives the stop adapter and the swipe-refresh layout one callback object. A row click forwards
 * the view and position to handleStopItemClick, and a pull-to-refresh forwards to reloadStops on
 * the same LineStopPointsDirectionFragment.
 */
package com.is.android.views.schedules.stops;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class LineStopPointsDirectionListener implements LineStopPointsDirectionAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
   public final LineStopPointsDirectionFragment fragment;

   public LineStopPointsDirectionListener(LineStopPointsDirectionFragment lineStopPointsDirectionFragment) {
      this.fragment = lineStopPointsDirectionFragment;
   }

   @Override
   public final void onClick(View view, int i) {
      LineStopPointsDirectionFragment.handleStopItemClick(this.fragment, view, i);
   }

   @Override
   public final void onRefresh() {
      LineStopPointsDirectionFragment.reloadStops(this.fragment);
   }
}

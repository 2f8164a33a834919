/*
 * Forwards a menu click on a recent-item row to StopsFragment.showRecentItemMenu, which opens a
 * bottom sheet with a delete entry whose selection calls back into the stored
 * RecentMenuInteractionListener with the same view and position.
 */
package com.is.android.views.schedules.stops.v2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.is.android.views.schedules.base.MenuClickListener;
import com.is.android.views.schedules.base.RecentMenuInteractionListener;

public final class StopMenuClickListener implements MenuClickListener {

    public final RecentMenuInteractionListener listener;
    public final FragmentActivity activity;

    public StopMenuClickListener(FragmentActivity activity, RecentMenuInteractionListener recentMenuInteractionListener) {
        listener = recentMenuInteractionListener;
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v, int position) {
        StopsFragment.showRecentItemMenu(listener, activity, v, position);
    }
}

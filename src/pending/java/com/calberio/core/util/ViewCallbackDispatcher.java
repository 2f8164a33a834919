/*
 * One callback object serving three listener interfaces, with kind choosing which target type each
 * call is forwarded to. target is cast per call, so it must match: for onRefresh, kind 0 needs a
 * FavoriteNextDeparturesV2Fragment and any other kind a KickScooterStationDetailFragment.
 */
package com.calberio.core.util;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment;
import com.is.android.views.serveractionviews.kickscooterstationdetail.KickScooterStationDetailFragment;
import com.ncapdevi.fragnav.NavigationFragment;

import dev.chrisbanes.insetter.OnApplyInsetsListener;
import dev.chrisbanes.insetter.ViewState;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * Shared callback whose behaviour is selected by {@code kind}.
 */
public final class ViewCallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener,
    EventListener.Factory,
    OnApplyInsetsListener {

    public final Object target;
    public final int kind;

    public ViewCallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch(kind) {
            case 0:
                FavoriteNextDeparturesV2Fragment.refreshViewModelData((com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment) target);
                break;
            default:
                KickScooterStationDetailFragment.refreshStations((KickScooterStationDetailFragment) target);
                break;
        }
    }

    @Override
    public EventListener create(final Call call) {
        // Ignores kind: target must be an EventListener, which is passed with the call to Util.b.
        return Util.b((EventListener) target, call);
    }

    @Override
    public void onApplyInsets(final View view, final WindowInsetsCompat insets, final ViewState initialState) {
        switch(kind) {
            // kind 0 needs a CoreActivity target and any other kind a NavigationFragment; a
            // mismatched target throws ClassCastException.
            case 0: CoreActivity.applyInsets((CoreActivity) target, view, insets, initialState); return;
            default: NavigationFragment.c((NavigationFragment) target, view, insets, initialState); return;
        }
    }

}

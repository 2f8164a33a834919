/*
 * Handles a tap on a favorite line's disruptions control. It finds the row's favorite from the
 * tapped view's adapter position, converts it to a Line, sends two analytics events and opens the
 * line detail screen. It reads the fragment's package-private adapter, recyclerView and viewModel
 * directly, so it only works once the fragment has built its view. Its two static methods are the
 * bodies that TrackingDispatcher codes 1 and 0 call.
 */
package com.is.android.views.favorites.favoritelines;

import android.view.View;

import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.tools.Tools;
import com.is.android.views.MainCalbeRio;
import com.is.android.views.schedules.stops.LineDetailTabFragment;

import kotlin.Unit;

class FavoriteLineDisruptionsClickListener implements View.OnClickListener {

    final FavoriteLinesListFragment fragment;


    public FavoriteLineDisruptionsClickListener(FavoriteLinesListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static Unit trackFavoriteTrafficLines(TrackBuilder builder) {
        builder.mixpanel(Events.FAVORITES_TRAFFIC_LINES.getValue(), new TrackingDispatcher(0));
        return Unit.INSTANCE;
    }

    public static Unit noopMixpanelTracking(MixpanelTrackBuilder builder) {
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View v) {
        IFavoriteLine favoriteLine = this.fragment.adapter.getItem(Tools.getItemPositionForDescendantView(this.fragment.recyclerView, v));
        Line line = FavoritesFactory.favoriteLineToLine(favoriteLine);
        // Dispatcher 1 runs trackFavoriteTrafficLines, which registers a Mixpanel event whose
        // builder callback is dispatcher 0, and that callback adds nothing.
        this.fragment.viewModel.getSdkTagManager().track(new TrackingDispatcher(1));

        this.fragment.trackClick();
        // Only a MainCalbeRio host can show the detail screen; any other host is logged, and the
        // tap is still tracked.
        if (this.fragment.getActivity() instanceof MainCalbeRio) {
            LineDetailTabFragment.Companion.showFragment((MainCalbeRio) this.fragment.getActivity(), line, null, 2, true);
        } else {
            Timber.wtf("LineDetailTabFragment should be attached to a MainCalbeRio instance");
        }

    }
}

/*
 * Routes Kotlin builder callbacks from the tag manager to static methods by an integer code. Codes
 * 0 and 1 go to FavoriteLineDisruptionsClickListener's Mixpanel helpers, 2 goes to the fragment's
 * Xiti sender, and any other value goes to the Xiti event configurator. The builder is cast to the
 * type each target expects, so a code paired with the wrong builder kind throws a
 * ClassCastException.
 */
package com.is.android.views.favorites.favoritelines;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.MixpanelTrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;

import kotlin.jvm.functions.Function1;

public final class TrackingDispatcher implements Function1 {

  public final int actionType;

  public TrackingDispatcher(int actionType) {
    this.actionType = actionType;

  }


  @Override
  public final Object invoke(Object builder) {
    switch (actionType) {
      case 0:
        return FavoriteLineDisruptionsClickListener.noopMixpanelTracking((MixpanelTrackBuilder) builder);
      case 1:
        return FavoriteLineDisruptionsClickListener.trackFavoriteTrafficLines((TrackBuilder) builder);
      case 2:
        return FavoriteLinesListFragment.sendXitiTracking((TrackBuilder)builder);
      default:
        return FavoriteLinesListFragment.configureFavoritesXitiEvent((XitiTrackBuilder) builder);

    }
  }
}

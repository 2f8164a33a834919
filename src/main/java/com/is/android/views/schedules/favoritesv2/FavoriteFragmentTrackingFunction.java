/*
 * Binds a fragment and one favorite schedule to a tracking callback, so analytics builders can be
 * filled in without a lambda. The single argument is the builder supplied by the tag manager. Its
 * expected type depends on functionId, and a mismatch throws ClassCastException at the cast.
 */
package com.is.android.views.schedules.favoritesv2;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import kotlin.jvm.functions.Function1;

public final class FavoriteFragmentTrackingFunction implements Function1 {
    public final int functionId;
    public final FavoriteNextDeparturesV2Fragment fragment;
    public final IFavoriteSchedule schedule;

    public FavoriteFragmentTrackingFunction(FavoriteNextDeparturesV2Fragment favoriteNextDeparturesV2Fragment, IFavoriteSchedule iFavoriteSchedule, int functionId) {
        this.functionId = functionId;
        this.fragment = favoriteNextDeparturesV2Fragment;
        this.schedule = iFavoriteSchedule;
    }

    @Override
    public final Object invoke(Object builder) {
        FavoriteNextDeparturesV2Fragment favoriteNextDeparturesV2Fragment = this.fragment;
        IFavoriteSchedule iFavoriteSchedule = this.schedule;
        // Id 0 expects the Xiti-specific builder and applies the item-click tags. Any other id
        // expects the generic TrackBuilder and records a favorite click for the captured schedule.
        switch (this.functionId) {
            case 0:
                return FavoriteNextDeparturesV2Fragment.applyItemClickTracking(favoriteNextDeparturesV2Fragment, iFavoriteSchedule, (XitiTrackBuilder) builder);
            default:
                return FavoriteNextDeparturesV2Fragment.trackFavoriteClick(favoriteNextDeparturesV2Fragment, iFavoriteSchedule, (TrackBuilder) builder);
        }
    }
}

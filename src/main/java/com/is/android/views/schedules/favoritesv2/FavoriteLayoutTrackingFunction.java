/*
 * Gives FavoriteNextDeparturesLayout two-stage tracking callbacks. trackFavorite passes id 0 to
 * the tag manager, and that branch receives the generic TrackBuilder. trackFavoriteBuilder then
 * registers id 1 through builder.xiti, whose branch fills the Xiti-specific builder.
 */
package com.is.android.views.schedules.favoritesv2;

import com.calberio.sdktagmanager.TrackBuilder;
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder;

import kotlin.jvm.functions.Function1;

public final class FavoriteLayoutTrackingFunction implements Function1 {
    public final int functionId;
    public final FavoriteNextDeparturesLayout layout;

    public FavoriteLayoutTrackingFunction(FavoriteNextDeparturesLayout favoriteNextDeparturesLayout, int functionId) {
        this.functionId = functionId;
        this.layout = favoriteNextDeparturesLayout;
    }

    @Override
    public final Object invoke(Object builder) {
        FavoriteNextDeparturesLayout favoriteNextDeparturesLayout = this.layout;
        // The cast must match the builder each stage hands in. Id 0 is used for track and id 1 for
        // xiti.
        switch (this.functionId) {
            case 0:
                return FavoriteNextDeparturesLayout.applyTrackFavoriteBuilder(favoriteNextDeparturesLayout, (TrackBuilder) builder);
            default:
                return FavoriteNextDeparturesLayout.applyTrackFavoriteXiti(favoriteNextDeparturesLayout, (XitiTrackBuilder) builder);
        }
    }
}

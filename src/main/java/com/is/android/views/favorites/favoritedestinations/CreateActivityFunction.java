/*
 * Dispatches invoke to one of nine callbacks across several screens, picked by the index fixed at
 * construction. The target field holds whatever the chosen case needs as its receiver or first
 * argument. invoke casts both target and the argument to the types that case expects, so the
 * index, the target type and the argument type must agree. Cases that cast the argument to Void
 * can only ever receive null. Each callee's result is returned unchanged.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MediatorLiveData;

import com.calberio.model.core.data.place.Poi;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsFragmentViewModel;
import com.is.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsListFragmentViewModel;
import com.is.android.views.favorites.favoritelines.viewmodel.FavoriteLinesListFragmentViewModel;
import com.is.android.views.mapselectpoints.MapSelectPOIActivity;
import com.is.android.views.roadmapv2.timeline.drawing.RoadmapV2TimelineDecoration;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2FragmentViewModel;
import com.is.android.views.schedules.nextdepartures.SchedulesViewModel;

import kotlin.jvm.functions.Function1;

public final class CreateActivityFunction implements Function1 {
    public final int index;
    public final Object target;

    public CreateActivityFunction(Object object, int n) {
        this.index = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Because target is stored as Object, a mismatched pairing only fails here, with a
        // ClassCastException, never at construction.
        switch (this.index) {
            case 0: {
                return ((FavoriteDestinationCreateActivity)this.target).onPoiSelected((Poi)object);
            }
            case 1: {
                return ((FavoriteDestinationsFragmentViewModel)this.target).loadFavoritePlaces((Void)object);
            }
            case 2: {
                return ((FavoriteDestinationsListFragmentViewModel)this.target).loadFavoritePlaces((Void)object);
            }
            case 3: {
                return FavoriteLinesListFragmentViewModel.loadFavoriteLines((FavoriteLinesListFragmentViewModel)this.target, (Void)object);
            }
            case 4: {
                return FavoriteLinesListFragmentViewModel.postRemoveFavoriteError((MediatorLiveData)this.target, (Exception)object);
            }
            case 5: {
                return MapSelectPOIActivity.invokeOnPoiSelected((MapSelectPOIActivity)this.target, (Poi)object);
            }
            case 6: {
                // Here target is an array of bitmaps rather than an object receiving the call, and
                // the argument must be a Drawable.
                return RoadmapV2TimelineDecoration.combineBitmaps((Bitmap[])this.target, (Drawable)object);
            }
            case 7: {
                return FavoriteNextDeparturesV2FragmentViewModel.switchToFavoriteSchedules((FavoriteNextDeparturesV2FragmentViewModel)this.target, (Void)object);
            }
            // Any index above 7, or a negative one, reaches this case.
            default: {
                return SchedulesViewModel.switchFavoriteSchedules((SchedulesViewModel)this.target, (Void)object);
            }
        }
    }
}

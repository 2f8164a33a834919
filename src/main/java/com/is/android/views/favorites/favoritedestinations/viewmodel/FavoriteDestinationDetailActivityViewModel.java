/*
 * Gives the favorite destination detail screen add, fetch, remove and update operations on
 * favorite places. Each one is a direct pass-through to the FavoritesManager instance obtained in
 * the constructor. Every method returns the manager's LiveData of Resource unchanged, so callers
 * observe the result and its status themselves.
 */
package com.is.android.views.favorites.favoritedestinations.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

public class FavoriteDestinationDetailActivityViewModel extends AndroidViewModel {

    /**
     * Obtained with the Application, not an activity, as its context.
     */
    private FavoritesManager favoritesManager;

    public FavoriteDestinationDetailActivityViewModel(@NonNull final Application application) {
        super(application);
        this.favoritesManager =  FavoritesManager.getInstance(getApplication());
    }

    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(final FavoritePlaceRequest data) {
        return this.favoritesManager.addFavoritePlace(data);
    }

    /**
     * Looks the favorite up by a stop point id.
     */
    public LiveData<Resource<IFavoritePlace>> getFavorite(final String idStopPoint) { return this.favoritesManager.getFavoritePlace(idStopPoint); }

    public LiveData<Resource<Void>> removeFavorite(String id){ return this.favoritesManager.removeFavoritePlace(id);}

    /**
     * The request carries the new values, and favoritePlaceId names the place to change.
     */
    public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest favoritePlaceRequest, String favoritePlaceId) {
        return favoritesManager.updateFavoritePlace(favoritePlaceRequest, favoritePlaceId);
    }

}

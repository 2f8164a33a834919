/*
 * Backs the favorites list fragment. It exposes favorite places as a refreshable LiveData and
 * passes remove and reorder requests to FavoritesManager. places is built lazily with switchMap
 * over a SingleLiveEvent, so the list only loads after refreshFavorites is called. Each refresh
 * replaces the source without changing the LiveData the fragment observes. Removal and reordering
 * return the manager's result LiveData and do not trigger a refresh, so the caller decides when to
 * reload.
 */
package com.is.android.views.favorites.favoritedestinations.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

import java.util.List;

public class FavoriteDestinationsListFragmentViewModel extends AndroidViewModel {

    private LiveData<Resource<List<IFavoritePlace<?>>>> places;
    private SDKTagManager sdkTagManager;
    /**
     * switchMap only listens to this trigger while places has an active observer.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    private FavoritesManager manager;

    public FavoriteDestinationsListFragmentViewModel(@NonNull final Application application, final SDKTagManager tagManager) {
        super(application);
        this.sdkTagManager = tagManager;
        this.manager = FavoritesManager.getInstance(getApplication());
    }

    public LiveData<Resource<List<IFavoritePlace<?>>>> getFavoritePlaces() {

        // Built on the first call only, so every caller shares one LiveData fed by the same
        // trigger.
        if (places == null) {
            places = Transformations.switchMap(refreshSwitch, input -> {
                return loadFavoritePlaces(input);
            });
        }
        return this.places;
    }

    public SDKTagManager getSdkTagManager() {
        return this.sdkTagManager;
    }

    /**
     * The Void argument is unused, and the list is always fetched again from the manager.
     */
    public LiveData loadFavoritePlaces(final Void id) {
        return manager.getFavoritePlaces();
    }

    public void refreshFavorites(){
        refreshSwitch.call();
    }

    /**
     * Does not refresh places; call refreshFavorites afterwards to reload the list.
     */
    public LiveData<Resource<Void>> removeFavorite(String id){
        return this.manager.removeFavoritePlace(id);
    }

    /**
     * Passes the new ordering, a list of strings, unchanged to the manager.
     */
    public LiveData<Resource<Void>> updateFavoritePlaceOrder(final List<String> favoritePlacesOrders) {
        return this.manager.updateFavoritePlaceOrder(favoritePlacesOrders);
    }
}

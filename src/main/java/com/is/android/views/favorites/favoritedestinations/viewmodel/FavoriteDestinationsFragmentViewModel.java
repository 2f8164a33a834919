/*
 * Supplies the favorite destinations fragment with its list of favorite places and with the tag
 * manager passed in at construction. The list is a LiveData switched on a refresh event, so no
 * data is loaded until refreshData fires. Each refresh swaps in a new LiveData from
 * FavoritesManager, while observers keep the same outer object across reloads.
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

public class FavoriteDestinationsFragmentViewModel extends AndroidViewModel {

    private LiveData<Resource<List<IFavoritePlace>>> places;
    private final SDKTagManager sdkTagManager;
    /**
     * Used only as a trigger; its Void value carries nothing.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    private FavoritesManager manager;

    public FavoriteDestinationsFragmentViewModel(@NonNull final Application application, final SDKTagManager tagManager) {
        super(application);
        this.sdkTagManager = tagManager;
        this.manager = FavoritesManager.getInstance(getApplication());
    }

    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        // Created on the first call only, so every caller shares one LiveData tied to the single
        // refresh trigger.
        if (places == null) {
            // switchMap drops the previous source when a new refresh arrives, so only the latest
            // load reaches observers.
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
     * The input is ignored, and each call asks the manager again.
     */
    public LiveData loadFavoritePlaces(final Void input) {
        return manager.getFavoritePlaces();
    }

    public void refreshData(){
        refreshSwitch.call();
    }
}

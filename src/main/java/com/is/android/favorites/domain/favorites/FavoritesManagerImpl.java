/*
 * Abstract base class that declares the favourites operations for subclasses to implement, and
 * implements one of them itself. Each query or change returns a LiveData that the caller observes
 * to get a Resource; the Resource<Void> variants report only the outcome. sync, unsync and
 * syncAfterUpdate return nothing at all. removeFavoritePlace is the only concrete method, and it
 * uses no subclass state.
 */
package com.is.android.favorites.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import org.koin.java.KoinJavaComponent;

import java.util.List;

/**
 * What the app asks of its favourites: places, lines and schedules, their order, and their
 * synchronisation with the server.
 */
public abstract class FavoritesManagerImpl {

    public abstract LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines();

    public abstract LiveData<Resource<Void>> removeFavoriteLine(String favoriteLineId, String lineId);

    public abstract LiveData<Resource<Void>> updateFavoriteLine(List<String> favoriteLineOrder);

    public abstract LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces();

    public abstract LiveData<Resource<IFavoritePlace>> getFavoritePlace(String id);

    public abstract LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest request);

    public abstract LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest request, String favoriteId);

    public abstract LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules();

    public abstract LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule request);

    public abstract LiveData<Resource<Void>> removeFavoriteSchedule(String id);

    public abstract LiveData<Resource<Void>> updateFavoriteSchedule(List<String> favoriteScheduleOrder);

    public abstract void syncAfterUpdate(Boolean byUser);

    public abstract void sync();

    public abstract void unsync();

    /**
     * Deletes the favourite place, on the server too when favourites are synchronised.
     */
    public LiveData<Resource<Void>> removeFavoritePlace(String favoriteId) {
        // The repository is looked up through Koin on every call rather than injected, so a
        // FavoriteRepository must be registered with Koin before this runs, or the lookup throws.
        return KoinJavaComponent.<FavoriteRepository>get(FavoriteRepository.class).deleteFavoritePlace(favoriteId);
    }
}

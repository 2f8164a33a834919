/*
 * Offers one process-wide access point to favourite lines, places and schedules, handing each call
 * to a dedicated sub-manager or to Kotlin helper functions for syncing. getInstance builds the
 * single instance on its first call: it reads the default shared preferences from the given
 * context and fetches the repository and trip preferences from Koin. The three sub-managers are
 * built around that same repository, so they share its data. Every instance method assumes
 * getInstance has already run, and the sync methods pass the repository, trip preferences and
 * preferences on to the helpers.
 */
package com.is.android.domain.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceManager;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences;
import com.calberio.sdk.data.commons.Resource;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.domain.favorites.FavoritesManagerImpl;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.remote.api.request.FavoriteLineRequest;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class FavoritesManager extends FavoritesManagerImpl {

    /**
     * A lazily created singleton, assigned only inside the synchronized getInstance.
     */
    protected static FavoritesManager instance;
    protected SharedPreferences sharedPreferences;
    protected TripPreferences tripPreferences;
    protected FavoritePlaceManager favoritePlaceManager;
    protected FavoriteLineManager favoriteLineManager;
    protected FavoriteScheduleManager favoriteScheduleManager;
    protected FavoriteRepository repository;

    /**
     * Private, so instances come only from getInstance, which fills the fields after construction.
     */
    private FavoritesManager() {

    }

    /**
     * Synchronized, so concurrent first calls create only one instance. The context is used only
     * on the first call; later calls ignore it and return the existing instance.
     */
    public synchronized static FavoritesManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoritesManager();
            instance.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            instance.repository = KoinJavaComponent.get(FavoriteRepository.class);
            instance.tripPreferences = KoinJavaComponent.get(TripPreferences.class);
            instance.favoritePlaceManager = new FavoritePlaceManager(instance.repository);
            instance.favoriteLineManager = new FavoriteLineManager(instance.repository);
            instance.favoriteScheduleManager = new FavoriteScheduleManager(instance.repository);
        }
        return instance;
    }

    /**
     * Depends only on alerting settings, not on this manager's state, so it can be called before
     * any instance exists.
     */
    public static boolean isFavoriteLinesEnabled() {
        return AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines();
    }

    // Favorite Lines delegation
    @Override
    public LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
        return favoriteLineManager.getFavoriteLines();
    }

    public LiveData<Resource<IFavoriteLine>> addFavoriteLine(FavoriteLineRequest<Line> request) {
        return favoriteLineManager.addFavoriteLine(request);
    }

    @Override
    public LiveData<Resource<Void>> removeFavoriteLine(String favoriteLineId, String lineId) {
        return favoriteLineManager.removeFavoriteLine(lineId);
    }

    @Override
    public LiveData<Resource<Void>> updateFavoriteLine(List<String> favoriteLineOrder) {
        return favoriteLineManager.updateFavoriteLine(favoriteLineOrder);
    }

    /**
     * Converts the request's Line payload into an ISLine request through the line manager.
     */
    public FavoriteLineRequest<ISLine> getISLine(FavoriteLineRequest<Line> request) {
        return favoriteLineManager.getISLine(request);
    }

    // Favorite Place delegation
    @Override
    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        return favoritePlaceManager.getFavoritePlaces();
    }

    @Override
    public LiveData<Resource<IFavoritePlace>> getFavoritePlace(String id) {
        return favoritePlaceManager.getFavoritePlace(id);
    }

    @Override
    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest request) {
        return favoritePlaceManager.addFavoritePlace(request);
    }

    @Override
    public LiveData<Resource<IFavoritePlace>>
    updateFavoritePlace(FavoritePlaceRequest request, String favoriteId) {
        return favoritePlaceManager.updateFavoritePlace(request, favoriteId);
    }

    // Favorite Schedule delegation
    @Override
    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        return favoriteScheduleManager.getFavoriteSchedules();
    }

    @Override
    public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule request) {
        return favoriteScheduleManager.addFavoriteSchedule(request);
    }

    @Override
    public LiveData<Resource<Void>> removeFavoriteSchedule(String id) {
        return favoriteScheduleManager.removeFavoriteSchedule(id);
    }

    @Override
    public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> favoriteScheduleOrder) {
        return favoriteScheduleManager.updateFavoriteSchedule(favoriteScheduleOrder);
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> buildFavoriteSchedules(Line line, StopArea departure,
                                                                              StopArea destination,
                                                                              StopPoint stopPoint,
                                                                              ScheduleDirection direction){
        // Forwards the line, departure, destination, stop point and direction unchanged to the
        // schedule manager.
        return favoriteScheduleManager.buildFavoriteSchedules(
                line,
                departure,
                destination,
                stopPoint,
                direction
        );
    }

    public LiveData<Resource<Void>>
    updateFavoritePlaceOrder(List<String> favoritePlaceOrder) {
        return favoritePlaceManager.updateFavoritePlaceOrder(favoritePlaceOrder);
    }

    @Override
    public void syncAfterUpdate(Boolean byUser) {
        // byUser is forwarded unchanged to the helper, together with the shared repository, trip
        // preferences and preferences.
        FavoritesManagerExtKt.syncAfterUpdateInternal(repository, tripPreferences, byUser, sharedPreferences);
    }

    @Override
    public void sync() {
        FavoritesManagerExtKt.syncInternal(repository, tripPreferences, sharedPreferences);
    }

    @Override
    public void unsync() {
        // Unsyncing needs only the repository, unlike the two sync calls above.
        FavoritesManagerExtKt.unsyncFavorites(repository);
    }
}

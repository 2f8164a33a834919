/*
 * Holds the data for the favorites next-departures screen and forwards edits to the shared
 * FavoritesManager obtained for the application. Reading favorite schedules goes through a
 * switchMap on a refresh trigger, so the screen pulls fresh data by calling refreshData. Deletes
 * and updates return the manager's LiveData directly for the caller to observe. The nested row
 * model pairs one favorite with its next departures and disruption details.
 */
package com.is.android.views.schedules.favoritesv2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.views.favorites.favoritedestinations.CreateActivityFunction;

import java.util.List;

public class FavoriteNextDeparturesV2FragmentViewModel extends AndroidViewModel {

    /**
     * Refresh trigger. Each value it emits makes switchMap ask for a new favorite-schedules
     * source.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    /**
     * Created lazily by getFavoriteSchedules, so every observer shares one LiveData instance.
     */
    private LiveData<Resource<List<IFavoriteSchedule>>> schedules;
    private FavoritesManager manager;

    public FavoriteNextDeparturesV2FragmentViewModel(Application application) {
        super(application);
        manager = FavoritesManager.getInstance(getApplication());
    }

    /**
     * Static bridge so the mapping function object can call the private supplier below.
     */
    public static LiveData switchToFavoriteSchedules(FavoriteNextDeparturesV2FragmentViewModel model, Void v) {
        return model.supplyFavoriteSchedules(v);
    }

    /**
     * The Void argument is ignored, and each refresh simply returns the manager's
     * favorite-schedules LiveData.
     */
    private LiveData supplyFavoriteSchedules(Void v) {
        return manager.getFavoriteSchedules();
    }

    public LiveData<Resource<Void>> deleteFavoriteSchedule(String id) {
        return manager.removeFavoriteSchedule(id);
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        // Created only once. switchMap emits nothing until refreshSwitch produces a value, so
        // observers see no schedules until refreshData is called. Each later trigger swaps in the
        // newly returned source.
        if (schedules == null) {
            schedules = Transformations.switchMap(refreshSwitch, new CreateActivityFunction(this, 7));
        }
        return schedules;
    }

    /**
     * Triggers refreshSwitch, which makes switchMap fetch a fresh source from the manager.
     */
    public void refreshData() {
        refreshSwitch.call();
    }

    public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> ids) {
        return manager.updateFavoriteSchedule(ids);
    }

    /**
     * View model for one list row. It pairs a favorite schedule with its next-departures response
     * and disruption details, all mutable so a row can be updated in place.
     */
    public static class FavoriteScheduleWithNextDepartures {
        private IFavoriteSchedule favoriteSchedule;
        private NextDeparturesResponse nextDeparture;
        /**
         * New rows start in the refreshing state until setRefreshing(false) is called.
         */
        private boolean isRefreshing = true;
        /**
         * Disruption fields start null and are set only through their setters.
         */
        private String disruptionCriticity;
        private String disruptionCategory;

        public FavoriteScheduleWithNextDepartures(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDeparture) {
            this.favoriteSchedule = favoriteSchedule;
            this.nextDeparture = nextDeparture;
        }

        public String getDisruptionCategory() {
            return disruptionCategory;
        }

        public String getDisruptionCriticity() {
            return disruptionCriticity;
        }

        public IFavoriteSchedule getFavoriteSchedule() {
            return favoriteSchedule;
        }

        public NextDeparturesResponse getNextDeparture() {
            return nextDeparture;
        }

        public boolean isRefreshing() {
            return isRefreshing;
        }

        public void setDisruptionCategory(String disruptionCategory) {
            this.disruptionCategory = disruptionCategory;
        }

        public void setDisruptionCriticity(String disruptionCriticity) {
            this.disruptionCriticity = disruptionCriticity;
        }

        public void setFavoriteSchedule(IFavoriteSchedule favoriteSchedule) {
            this.favoriteSchedule = favoriteSchedule;
        }

        public void setNextDeparture(NextDeparturesResponse nextDeparture) {
            this.nextDeparture = nextDeparture;
        }

        public void setRefreshing(boolean refreshing) {
            isRefreshing = refreshing;
        }
    }
}

/*
 * Exposes favorite schedules to the UI through FavoritesManager. Add and delete calls go straight
 * to the manager, while the list and candidate queries are LiveData chains built with switchMap.
 * refreshData emits on refreshSwitch, which the list chain maps through.
 * updateFavoriteSchedulesCandidates pushes a new line, stop point and direction into
 * candidatesMutableLiveData, which reruns the candidate query. Each getter call builds a new
 * chain, so observers must keep the LiveData it returned.
 */
package com.is.android.views.schedules.nextdepartures;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection;
import com.calberio.instantbase.model.stop.StopArea;
import com.calberio.instantbase.model.stop.StopPoint;
import com.calberio.sdk.data.commons.AbsentLiveData;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.views.favorites.favoritedestinations.CreateActivityFunction;

import java.util.List;

public class SchedulesViewModel extends AndroidViewModel {

    /**
     * Payload-free trigger; each refreshData call emits once into the switchMap built by
     * getFavoriteSchedules.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();

    private MutableLiveData<FavoriteSchedulesCandidates> candidatesMutableLiveData = new MutableLiveData<>();

    /**
     * Shared manager instance obtained with the application, used by every query and change here.
     */
    private FavoritesManager manager;

    public SchedulesViewModel(Application application) {
        super(application);
        this.manager = FavoritesManager.getInstance(this.getApplication());
    }

    /**
     * Static bridge to the private loadFavoriteSchedules; the Void input carries no data.
     */
    public static LiveData switchFavoriteSchedules(SchedulesViewModel model, Void input) {
        return model.loadFavoriteSchedules(input);
    }

    public LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule schedule) {
        return this.manager.addFavoriteSchedule(schedule);
    }


    public LiveData<Resource<Void>> deleteFavoriteSchedule(String favoriteId) {
        return this.manager.removeFavoriteSchedule(favoriteId);
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        // The mapping function is built with this model, and the result changes each time
        // refreshSwitch emits.
        return Transformations.switchMap(refreshSwitch, new CreateActivityFunction(this, 8));
    }

    private LiveData loadFavoriteSchedules(Void input) {
        return this.manager.getFavoriteSchedules();
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedulesCandidates(StopArea depart, StopArea dest) {
        // depart and dest are captured from this call, while line, stop point and direction come
        // from the latest candidates value; a null value maps to AbsentLiveData.
        return Transformations.switchMap(candidatesMutableLiveData, favoriteSchedulesCandidates -> {
            if (favoriteSchedulesCandidates != null) {
                return manager.buildFavoriteSchedules(favoriteSchedulesCandidates.line, depart, dest, favoriteSchedulesCandidates.stopPoint, favoriteSchedulesCandidates.scheduleDirection);
            } else {
                return AbsentLiveData.create();
            }
        });
    }

    public void refreshData() {
        refreshSwitch.call();
    }

    public void updateFavoriteSchedulesCandidates(Line line, StopPoint stopPoint, ScheduleDirection scheduleDirection) {
        // setValue must run on the main thread; observers of getFavoriteSchedulesCandidates then
        // rebuild the candidate list from these inputs.
        this.candidatesMutableLiveData.setValue(new FavoriteSchedulesCandidates(line, stopPoint, scheduleDirection));
    }

    /**
     * Holder for the three inputs of a candidates query, read by the switchMap in
     * getFavoriteSchedulesCandidates.
     */
    public static class FavoriteSchedulesCandidates {
        Line line;
        StopPoint stopPoint;
        ScheduleDirection scheduleDirection;

        public FavoriteSchedulesCandidates(Line line, StopPoint stopPoint, ScheduleDirection scheduleDirection) {
            this.line = line;
            this.stopPoint = stopPoint;
            this.scheduleDirection = scheduleDirection;
        }
    }
}

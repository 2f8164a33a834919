/*
 * Exposes favorite lines, plus their removal and reordering, to a fragment, and leaves storage to
 * the FavoritesManager singleton. The lines stream is built lazily by a switchMap over a
 * single-event trigger, so nothing loads until refreshData fires that trigger. Removal takes one
 * of two paths. When line alerting is on and the line is subscribed, the alerting subscription is
 * removed first and the favorite is deleted only afterwards, with progress reported through a
 * MediatorLiveData. Otherwise the manager's removal LiveData is returned directly.
 */
package com.is.android.views.favorites.favoritelines.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.calberio.sdk.managers.network.ISApiError;
import com.calberio.sdktagmanager.SDKTagManager;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.views.disruptions.monitoring.ResourceObserver;
import com.is.android.views.favorites.favoritedestinations.CreateActivityFunction;

import java.util.List;

import kotlin.Unit;

public class FavoriteLinesListFragmentViewModel extends AndroidViewModel {

	private FavoritesManager manager;
	/**
	 * Each call() emits one event, and every event makes the switchMap in getFavoriteLines swap to
	 * a fresh source.
	 */
	private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
	/**
	 * Created on the first getFavoriteLines call and reused afterwards, so all observers share one
	 * switchMap chain.
	 */
	private LiveData<Resource<List<IFavoriteLine>>> lines;
	// Injected
	private SDKTagManager sdkTagManager;

	public FavoriteLinesListFragmentViewModel(Application application, SDKTagManager sdkTagManager) {
		super(application);
		manager = FavoritesManager.getInstance(getApplication());
		this.sdkTagManager = sdkTagManager;
	}

	/**
	 * Ignores the exception and posts an error resource with status 500 and no data to the given
	 * mediator. It returns Unit so it can serve as a Kotlin function result.
	 */
	public static Unit postRemoveFavoriteError(MediatorLiveData data, Exception e) {
		data.postValue(Resource.error(new ISApiError(500, "", "Cannot remove monitoring"), null));
		return Unit.INSTANCE;
	}

	/**
	 * Asks the manager for a new favorite-lines LiveData; the Void argument matches the trigger's
	 * event type and is not used.
	 */
	public static LiveData<Resource<List<IFavoriteLine>>> loadFavoriteLines(FavoriteLinesListFragmentViewModel viewModel, Void aVoid) {
		return viewModel.manager.getFavoriteLines();
	}

	public LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
		if (lines == null) {
			lines = Transformations.switchMap(refreshSwitch, new CreateActivityFunction(this, 3));
		}
		return lines;
	}

	public SDKTagManager getSdkTagManager() {
		return this.sdkTagManager;
	}

	/**
	 * The switchMap emits nothing until this has been called, so it must run at least once after
	 * getFavoriteLines is observed.
	 */
	public void refreshData() {
		refreshSwitch.call();
	}

	public LiveData<Resource<Void>> removeFavorite(String station, String commercialMode) {
		if (AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines() && AlertingCompat.isLineSubscribedForAlerting(station)) {
			MediatorLiveData<Resource<Void>> result = new MediatorLiveData<>();
			// Loading is posted before the unsubscribe call so observers see progress at once;
			// postValue delivers it on the main thread.
			result.postValue(Resource.loading(null));
			// The favorite is deleted only in the success callback, once the subscription is gone,
			// and the manager's request is attached to result as a source through a
			// ResourceObserver.
			AlertingCompat.removeSubscriptionForLineId(station, null, (status) -> {
				LiveData<Resource<Void>> request =  manager.removeFavoriteLine(station, commercialMode);
				result.addSource(request, new ResourceObserver(result, 1));
				return Unit.INSTANCE;
			}, new CreateActivityFunction(result, 4));
			return result;
		} else {
			// With no alerting subscription to clean up, the manager's removal LiveData is
			// returned as is.
			return manager.removeFavoriteLine(station, commercialMode);
		}
	}

	public LiveData<Resource<Void>> updateFavoriteLineOrder(List<String> commercialModes) {
		return manager.updateFavoriteLine(commercialModes);
	}
}

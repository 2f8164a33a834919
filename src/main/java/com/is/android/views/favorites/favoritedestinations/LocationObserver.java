/*
 * Forwards each value emitted by a LocationLiveData to
 * FavoriteDestinationCreateActivity.onMyLocationReceived, cast to Location, together with the
 * LiveData passed at construction. The field is typed as plain LiveData but always holds that
 * LocationLiveData, and a value that is not a Location throws ClassCastException.
 */
package com.is.android.views.favorites.favoritedestinations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.calberio.core.util.location.LocationLiveData;
import com.calberio.location.model.Location;

public final class LocationObserver implements Observer {
    public final FavoriteDestinationCreateActivity activity;
    public final LiveData locationLiveData;

    public LocationObserver(FavoriteDestinationCreateActivity favoriteDestinationCreateActivity, LocationLiveData locationLiveData) {
        this.activity = favoriteDestinationCreateActivity;
        this.locationLiveData = locationLiveData;
    }

    @Override
    public final void onChanged(Object object) {
        LiveData locationLiveData = this.locationLiveData;
        Location location = (Location)object;
        this.activity.onMyLocationReceived(locationLiveData, location);
    }
}

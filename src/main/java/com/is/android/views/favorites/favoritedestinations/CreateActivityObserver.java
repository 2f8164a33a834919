/*
 * Forwards LiveData updates to FavoriteDestinationCreateActivity, choosing the handler from the
 * index fixed at construction: 0 the add-success event, 1 the add error code, 2 the loading flag,
 * 3 the update result, other values the loaded favorite. The value is cast to that handler's type,
 * so each instance must observe LiveData of the matching type or onChanged throws
 * ClassCastException.
 */
package com.is.android.views.favorites.favoritedestinations;

import androidx.lifecycle.Observer;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.result.Event;

public final class CreateActivityObserver implements Observer {
    public final int index;
    public final FavoriteDestinationCreateActivity activity;

    public CreateActivityObserver(FavoriteDestinationCreateActivity favoriteDestinationCreateActivity, int n) {
        this.index = n;
        this.activity = favoriteDestinationCreateActivity;
    }

    @Override
    public final void onChanged(Object object) {
        int n = this.index;
        FavoriteDestinationCreateActivity favoriteDestinationCreateActivity = this.activity;
        // Negative indices and anything above 3 land in the default case.
        switch (n) {
            case 0: {
                favoriteDestinationCreateActivity.onAddFavoriteSuccess((Event)object);
                return;
            }
            case 1: {
                favoriteDestinationCreateActivity.onAddFavoriteError((Integer)object);
                return;
            }
            case 2: {
                favoriteDestinationCreateActivity.onLoadingChanged((Boolean)object);
                return;
            }
            case 3: {
                favoriteDestinationCreateActivity.onUpdateFavoriteResult((Resource)object);
                return;
            }
            default: {
                favoriteDestinationCreateActivity.onFavoriteLoaded((Resource)object);
                return;
            }
        }
    }
}

/*
 * Observes LiveData emissions for the favorites list fragment. lambdaId 0 sends each value to
 * handleResource and any other value sends it to showDeleteResult.
 */
package com.is.android.views.favorites.favoritedestinations;

import androidx.lifecycle.Observer;

import com.calberio.sdk.data.commons.Resource;

public final class FavoriteDestinationListObserver implements Observer {
    public final int lambdaId;
    public final FavoriteDestinationListFragment fragment;

    public FavoriteDestinationListObserver(FavoriteDestinationListFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int lambdaId = this.lambdaId;
        FavoriteDestinationListFragment favoriteDestinationListFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                favoriteDestinationListFragment.handleResource((Resource) value);
                return;
            default:
                favoriteDestinationListFragment.showDeleteResult((Resource) value);
                return;
        }
    }
}

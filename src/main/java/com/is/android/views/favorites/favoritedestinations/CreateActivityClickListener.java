/*
 * Routes a click to one of four handlers on FavoriteDestinationCreateActivity, chosen by the index
 * fixed at construction: 0 opens the address search, 1 uses the current position, 2 updates the
 * favorite, and any other value adds it. Each instance keeps its index for life, so it always
 * calls the same handler.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.view.View;

public final class CreateActivityClickListener implements View.OnClickListener {
    public final int index;
    public final FavoriteDestinationCreateActivity activity;

    public CreateActivityClickListener(FavoriteDestinationCreateActivity favoriteDestinationCreateActivity, int n) {
        this.index = n;
        this.activity = favoriteDestinationCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.index;
        FavoriteDestinationCreateActivity favoriteDestinationCreateActivity = this.activity;
        switch (n) {
            case 0: {
                favoriteDestinationCreateActivity.launchAddressSearch(view);
                return;
            }
            case 1: {
                favoriteDestinationCreateActivity.onMyPositionClick(view);
                return;
            }
            case 2: {
                favoriteDestinationCreateActivity.onUpdateFavoriteClick(view);
                return;
            }
            // Negative indices and anything above 2 land here and add a favorite.
            default: {
                favoriteDestinationCreateActivity.onAddFavoriteClick(view);
                return;
            }
        }
    }
}

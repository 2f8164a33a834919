/*
 * Forwards clicks on the favorites list to the fragment's create flow, passing the clicked view.
 * lambdaId 0 goes through the button handler and any other value through the view handler.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.view.View;

public final class FavoriteDestinationListClickListener implements View.OnClickListener {
    public final int lambdaId;
    public final FavoriteDestinationListFragment fragment;

    public FavoriteDestinationListClickListener(FavoriteDestinationListFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int lambdaId = this.lambdaId;
        FavoriteDestinationListFragment favoriteDestinationListFragment = this.fragment;
        // Any lambdaId other than 0 reaches the default branch, not just 1.
        switch (lambdaId) {
            case 0:
                favoriteDestinationListFragment.openCreateFromButton(view);
                return;
            default:
                favoriteDestinationListFragment.openCreateFromView(view);
                return;
        }
    }
}

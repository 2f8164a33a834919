/*
 * Wraps a reorder action as a Kotlin no-argument function bound to one list position. Invoking it
 * asks the fragment to move the favorite at that position up when lambdaId is 0, or down for any
 * other value, and then returns Unit.
 */
package com.is.android.views.favorites.favoritedestinations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteDestinationListFunction0 implements Function0 {
    public final int lambdaId;
    public final FavoriteDestinationListFragment fragment;
    /**
     * Captured at construction, so the move uses the position from when the function was built,
     * even if the list has changed since.
     */
    public final int position;

    public FavoriteDestinationListFunction0(FavoriteDestinationListFragment fragment, int position, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        int position = this.position;
        FavoriteDestinationListFragment favoriteDestinationListFragment = this.fragment;
        switch (lambdaId) {
            case 0:
                favoriteDestinationListFragment.moveFavorite(position, FavoriteDestinationListFragment.Direction.Up);
                return Unit.INSTANCE;
            default:
                favoriteDestinationListFragment.moveFavorite(position, FavoriteDestinationListFragment.Direction.Down);
                return Unit.INSTANCE;
        }
    }
}

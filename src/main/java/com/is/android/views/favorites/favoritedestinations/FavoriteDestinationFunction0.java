/*
 * Defers a removal as a Kotlin no-argument function that returns Unit. When lambdaId is 0 it asks
 * the favorites list fragment to delete a favorite place. Any other value asks a recent-menu
 * listener to remove an item for a view.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.view.View;

import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.views.schedules.base.RecentMenuInteractionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavoriteDestinationFunction0 implements Function0 {
    public final int lambdaId;
    public final Object owner;
    public final Object target;
    public final int position;

    /**
     * The parameters come in the order position, owner, lambdaId, target, which differs from the
     * field order, so callers must pass them in this order.
     */
    public FavoriteDestinationFunction0(int position, Object owner, int lambdaId, Object target) {
        this.lambdaId = lambdaId;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int lambdaId = this.lambdaId;
        int position = this.position;
        Object target = this.target;
        Object owner = this.owner;
        // Both cases hand the stored position through unchanged.
        switch (lambdaId) {
            case 0:
                ((FavoriteDestinationListFragment) owner).deleteFavorite((IFavoritePlace) target, position);
                return Unit.INSTANCE;
            default:
                ((RecentMenuInteractionListener) owner).onRemoveRecentClick((View) target, position);
                return Unit.INSTANCE;
        }
    }
}

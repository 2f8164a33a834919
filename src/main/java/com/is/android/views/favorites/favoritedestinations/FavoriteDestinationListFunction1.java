/*
 * Adapts three one-argument fragment callbacks to Kotlin's Function1, chosen by lambdaId. Value 0
 * configures the not-connected alert from an AlertBuilder, 1 handles a tapped favorite place, and
 * any other value navigates to authentication from a dialog.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.DialogInterface;

import com.calberio.design.tools.AlertBuilder;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteDestinationListFunction1 implements Function1 {
    public final int lambdaId;
    public final FavoriteDestinationListFragment fragment;

    public FavoriteDestinationListFunction1(FavoriteDestinationListFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        int lambdaId = this.lambdaId;
        FavoriteDestinationListFragment favoriteDestinationListFragment = this.fragment;
        // Case 0 and the default pass back the fragment's own return value, while case 1 returns
        // Unit because onItemClicked's result is not forwarded.
        switch (lambdaId) {
            case 0:
                return favoriteDestinationListFragment.configureUserNotConnectedAlert((AlertBuilder) argument);
            case 1:
                favoriteDestinationListFragment.onItemClicked((IFavoritePlace) argument);
                return Unit.INSTANCE;
            default:
                return favoriteDestinationListFragment.navigateToAuthentication((DialogInterface) argument);
        }
    }
}

/*
 * Adapts two two-argument fragment callbacks to Kotlin's Function2. lambdaId 0 forwards a menu
 * click with a favorite place and an Integer. Any other value calls showNotConnectedDialog with a
 * coroutine scope and a continuation and returns its result.
 */
package com.is.android.views.favorites.favoritedestinations;

import com.is.android.favorites.repository.local.domain.IFavoritePlace;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FavoriteDestinationListFunction2 implements Function2 {
    public final int lambdaId;
    public final FavoriteDestinationListFragment fragment;

    public FavoriteDestinationListFunction2(FavoriteDestinationListFragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int lambdaId = this.lambdaId;
        FavoriteDestinationListFragment favoriteDestinationListFragment = this.fragment;
        // Arguments are cast without checks, so a wrong type throws ClassCastException only at
        // invoke time.
        switch (lambdaId) {
            case 0:
                favoriteDestinationListFragment.onMenuClicked((IFavoritePlace) first, (Integer) second);
                return Unit.INSTANCE;
            default:
                return favoriteDestinationListFragment.showNotConnectedDialog((CoroutineScope) first, (Continuation) second);
        }
    }
}

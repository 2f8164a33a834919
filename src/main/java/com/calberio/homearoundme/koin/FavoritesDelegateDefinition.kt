/*
 * Serves the FavoritesDelegate binding as a DefaultFavoritesDelegate whose five collaborators all
 * come from the Koin scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.home.DefaultFavoritesDelegate
import com.calberio.homearoundme.ui.home.FavoritesDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoritesDelegateDefinition : Function2<Scope, ParametersHolder, FavoritesDelegate> {
    /**
     * The add and delete dependencies use getOrNull, so a missing definition gives null instead of
     * failing; the other three use get and must exist.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ) = DefaultFavoritesDelegate(
        addFavoritePlace = scope.getOrNull(),
        deleteFavoritePlace = scope.getOrNull(),
        favoritesPointOfMobilityRepository = scope.get(),
        favoriteRepository = scope.get(),
        sdkTagManager = scope.get(),
    )
}

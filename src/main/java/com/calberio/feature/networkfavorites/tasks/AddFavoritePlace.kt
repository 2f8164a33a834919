/*
 * Pushes an added place to the remote favorites repository, then maps the returned remote ID to
 * the place ID as an address entry; failures are logged as warnings.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.doIfError
import com.calberio.core.utilities.result.result
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.log.Timber
import com.`is`.android.favorites.repository.FavoritePlaceEvent

internal suspend fun RegisterFavoriteSyncObserverStartupTask.addFavoritePlace(
    event: FavoritePlaceEvent.Added
) {
    result {
        // remote add
        val favoriteId = abortOnError(remoteFavoriteRepository.add(event.place)).favoriteId

        // A null remote ID aborts before any local mapping is stored.
        if (null == favoriteId) {
            abort("No favorite ID")
        }

        // local map
        abortOnError(localMappings.add(favoriteId, event.place.id, FavoriteType.ADDRESS))
    }.doIfError { exception -> Timber.w(exception) }
}

/*
 * Deletes a place favorite remotely, then drops its local mapping; the address-type mapping first
 * resolves the place's favorite ID to the remote UUID that the removal call needs.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.result
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.`is`.android.favorites.repository.FavoritePlaceEvent

internal suspend fun RegisterFavoriteSyncObserverStartupTask.removeFavoritePlace(
    event: FavoritePlaceEvent.Deleted
) {
    result {
        // local get
        val favoriteUuid = abortOnError(
            localMappings.favoriteUuid(
                FavoriteType.ADDRESS,
                event.favoriteId
            )
        )

        if (null == favoriteUuid) {
            abort("No favorite UUID")
        }

        // remote remove
        abortOnError(remoteFavoriteRepository.removePlace(favoriteUuid))

        // local unmap
        abortOnError(
            localMappings.remove(FavoriteType.ADDRESS, event.favoriteId)
        )
    }
}

/*
 * Sends a created POI to the remote favorites repository, then maps the returned remote favorite
 * ID to the item ID under the POI type, logging any failure as a warning.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.doIfError
import com.calberio.core.utilities.result.result
import com.calberio.feature.interop.favorites.FavoritePoiEvent
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.log.Timber

internal suspend fun RegisterFavoriteSyncObserverStartupTask.addFavoritePoi(
    event: FavoritePoiEvent.Created
) {
    result {
        // remote add
        val favoriteId = abortOnError(
            remoteFavoriteRepository.add(event.item)
        ).favoriteId

        // Without a remote ID there is nothing to map, so the block aborts here.
        if (null == favoriteId) {
            abort("No favorite ID")
        }

        // local map
        abortOnError(localMappings.add(favoriteId, event.item.id, FavoriteType.POI))
    }.doIfError { exception -> Timber.w(exception) }
}

/*
 * Removes a deleted POI's favorite in three steps inside a result block: look up its favorite
 * UUID, delete that remote favorite, then drop the local mapping. An error from any step, or a
 * missing UUID, ends the block early and is returned as the Result.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.result
import com.calberio.feature.interop.favorites.FavoritePoiEvent
import com.calberio.feature.networkfavorites.database.FavoriteType

/**
 * Handler of [FavoritePoiEvent.Deleted].
 *
 * Removes the remote favorite of the deleted POI and its local mapping.
 */
internal class SyncPoisDeletedHandler(
    private val task: RegisterFavoriteSyncObserverStartupTask,
    private val event: FavoritePoiEvent.Deleted,
) {
    suspend fun run() = result<Unit> {
        val favoriteId = task.localMappings.favoriteUuid(FavoriteType.POI, event.itemId).abortOnError() ?: abort("No favorite UUID")
        task.remoteFavoriteRepository.removePoi(favoriteId).abortOnError()
        // This runs only after the remote removal succeeded, so a failed remote call leaves the
        // local mapping in place.
        task.localMappings.remove(FavoriteType.POI, event.itemId).abortOnError()
        Result.success(Unit)
    }
}

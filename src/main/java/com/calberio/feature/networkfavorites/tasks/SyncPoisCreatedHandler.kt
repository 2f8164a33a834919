package com.calberio.feature.networkfavorites.tasks

import com.calberio.feature.interop.favorites.FavoritePoiEvent

/**
 * Handler of [FavoritePoiEvent.Created]: adds the POI to the remote favorites and maps it locally.
 */
internal class SyncPoisCreatedHandler(
    private val task: RegisterFavoriteSyncObserverStartupTask,
    private val event: FavoritePoiEvent.Created,
) {
    suspend fun run() = task.addFavoritePoi(event)
}

/*
 * Routes place events: each add or delete is launched as a separate coroutine in the given scope
 * on the computation dispatcher, so this returns without waiting; other event kinds are ignored.
 */
package com.calberio.feature.networkfavorites.tasks

import com.`is`.android.favorites.repository.FavoritePlaceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun RegisterFavoriteSyncObserverStartupTask.syncPlaceEvent(
    scope: CoroutineScope,
    event: FavoritePlaceEvent
) {
    when (event) {
        is FavoritePlaceEvent.Added -> scope.launch(dispatchers.computation) {
            addFavoritePlace(event)
        }

        is FavoritePlaceEvent.Deleted -> scope.launch(dispatchers.computation) {
            removeFavoritePlace(event)
        }

        else -> Unit
    }
}

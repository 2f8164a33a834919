/*
 * Sends favorite-POI events to their handlers: created and deleted events each start their own
 * handler in a new coroutine on the task's computation dispatcher, and moved events are ignored.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.feature.interop.favorites.FavoritePoiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SyncPoisEventHandler(
    private val scope: CoroutineScope,
    private val task: RegisterFavoriteSyncObserverStartupTask,
) {
    /**
     * Returns without waiting for the launched work, and the handlers' returned Result values are
     * not used here.
     */
    fun handle(event: FavoritePoiEvent) {
        when (event) {
            is FavoritePoiEvent.Created ->
                scope.launch(task.dispatchers.computation) { SyncPoisCreatedHandler(task, event).run() }

            is FavoritePoiEvent.Deleted ->
                scope.launch(task.dispatchers.computation) { SyncPoisDeletedHandler(task, event).run() }

            is FavoritePoiEvent.Moved -> Unit
        }
    }
}

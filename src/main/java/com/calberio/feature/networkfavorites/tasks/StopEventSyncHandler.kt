/*
 * Sends each favorite-stop event to the startup task's add or delete handler, launched on the
 * computation dispatcher of the given scope.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.ktulu.schedules.stop.FavoriteStopEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StopEventSyncHandler(
    private val scope: CoroutineScope,
    private val task: RegisterFavoriteSyncObserverStartupTask,
) {
    /**
     * Returns right after launching, without waiting for the handler; events other than Added and
     * Deleted are ignored.
     */
    suspend fun handle(event: FavoriteStopEvent) {
        if (event is FavoriteStopEvent.Added) {
            scope.launch(task.dispatchers.computation) {
                task.onStopAdded(event)
            }
        } else if (event is FavoriteStopEvent.Deleted) {
            scope.launch(task.dispatchers.computation) {
                task.onStopDeleted(event)
            }
        }
    }
}

/*
 * Sends line favorite events to add or remove jobs, each launched in the given scope on the
 * computation dispatcher.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.ktulu.schedules.line.FavoriteLineEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LineFavoriteSyncHandler(private val scope: CoroutineScope, private val task: RegisterFavoriteSyncObserverStartupTask) {
    suspend fun handle(event: FavoriteLineEvent) = when (event) {
        is FavoriteLineEvent.Added -> {
            scope.launch(task.dispatchers.computation) {
                AddLineFavorite(task, event).run()
            }
            // Unit makes each branch, and so handle, yield Unit instead of the launched Job; the
            // job is never awaited.
            Unit
        }

        is FavoriteLineEvent.Deleted -> {
            scope.launch(task.dispatchers.computation) {
                RemoveLineFavorite(task, event).run()
            }
            Unit
        }
    }
}

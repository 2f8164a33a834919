/*
 * Syncs an added favorite stop by registering the stop and its line IDs with the remote repository
 * and then storing the returned favorite ID as a STOP_POINT_AND_LINE mapping. An error from either
 * step is logged as a warning rather than returned.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.result
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.ktulu.schedules.stop.FavoriteStopEvent
import com.calberio.log.Timber

internal class SyncStopsAddedHandler(
    private val event: FavoriteStopEvent.Added,
    private val task: RegisterFavoriteSyncObserverStartupTask,
) {
    /**
     * Handle an added stop point: adds it to the remote favorites and stores its local mapping.
     */
    suspend fun run() {
        result<Unit> {
            Timber.i("Add stopPoint ${event.stop.id}")
            // A successful response that has no favorite ID still aborts, so no mapping is stored
            // for it.
            val favoriteId =
                task.remoteFavoriteRepository.add(event.stop.id, event.lineIds).abortOnError().favoriteId
                    ?: abort("No favorite ID")
            task.localMappings.add(
                favoriteId,
                event.stop.id,
                FavoriteType.STOP_POINT_AND_LINE,
            ).abortOnError()
            Result.success(Unit)
        }.let {
            // Either way, run returns Unit, so callers cannot tell success from failure.
            if (it is Result.Error) {
                Timber.w(it.exception)
            }
        }
    }
}

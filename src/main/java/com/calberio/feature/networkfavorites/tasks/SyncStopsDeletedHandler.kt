/*
 * For each deleted stop ID, looks up the favorite UUID, removes that remote favorite, then removes
 * the STOP_POINT_AND_LINE mapping. Each stop has its own result block, so one failure does not
 * stop the others; an empty list does nothing.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.result
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.ktulu.schedules.stop.FavoriteStopEvent
import com.calberio.log.Timber

internal class SyncStopsDeletedHandler(
    private val event: FavoriteStopEvent.Deleted,
    private val task: RegisterFavoriteSyncObserverStartupTask,
) {
    /**
     * Handle the deletion of stop points: removes each remote favorite and its local mapping.
     */
    suspend fun run() {
        event.stopIds.forEach { stopId ->
            result<Unit> {
                val favoriteId = task.localMappings.favoriteUuid(FavoriteType.STOP_POINT_AND_LINE, stopId).abortOnError() ?: abort("No favorite UUID")
                // A remote failure is logged as a warning before aborting, and the mapping is kept
                // because its removal comes after this step.
                task.remoteFavoriteRepository.removeStopPoint(favoriteId).onFailure { Timber.w(it) }.abortOnError()
                task.localMappings.remove(FavoriteType.STOP_POINT_AND_LINE, stopId).abortOnError()
                // The block's Result is discarded, so lookup and mapping errors leave no log
                // entry.
                Result.success(Unit)
            }
        }
    }
}

/*
 * Removes a line favorite remotely using its locally stored favorite UUID, then deletes that local
 * mapping.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.ktulu.schedules.line.FavoriteLineEvent

internal class RemoveLineFavorite(private val task: RegisterFavoriteSyncObserverStartupTask, private val event: FavoriteLineEvent.Deleted) {
    suspend fun run() {
        // The outcome is not reported
        try {
            with(MonadicComprehensionContext()) {
                // With no local mapping there is no remote ID to remove, so the task aborts before
                // any remote call.
                val favoriteId = abortOnError(task.localMappings.favoriteUuid(FavoriteType.LINE, event.lineId))
                    ?: abort("No local mapping")
                abortOnError(task.remoteFavoriteRepository.removeLine(favoriteId))
                // The mapping is removed only after the remote removal succeeds, so a failed
                // remote call leaves the mapping in place.
                abortOnError(task.localMappings.remove(FavoriteType.LINE, event.lineId))
                Result.success(Unit)
            }
        } catch (e: MonadicComprehensionError) {
            e.err
        } catch (e: Throwable) {
            Result.error(e)
        }
    }
}

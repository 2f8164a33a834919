/*
 * Adds a line favorite remotely, then maps the returned favorite ID to the line ID locally; any
 * failure stops the later steps and is logged, not thrown.
 */
package com.calberio.feature.networkfavorites.tasks

import com.calberio.core.utilities.result.MonadicComprehensionContext
import com.calberio.core.utilities.result.MonadicComprehensionError
import com.calberio.core.utilities.result.Result
import com.calberio.feature.networkfavorites.database.FavoriteType
import com.calberio.ktulu.schedules.line.FavoriteLineEvent
import com.calberio.log.Timber

internal class AddLineFavorite(private val task: RegisterFavoriteSyncObserverStartupTask, private val event: FavoriteLineEvent.Added) {
    suspend fun run() {
        val result = try {
            with(MonadicComprehensionContext()) {
                // The remote add runs first because its favorite ID keys the local mapping; a null
                // ID aborts before anything is written locally.
                val favoriteId = abortOnError(task.remoteFavoriteRepository.add(event.line)).favoriteId
                    ?: abort("No favorite ID")
                abortOnError(task.localMappings.add(favoriteId, event.line.id, FavoriteType.LINE))
                Result.success(Unit)
            }
        } catch (e: MonadicComprehensionError) {
            e.err
        } catch (e: Throwable) {
            Result.error(e)
        }

        if (result is Result.Error) {
            Timber.w(result.exception)
        }
    }
}

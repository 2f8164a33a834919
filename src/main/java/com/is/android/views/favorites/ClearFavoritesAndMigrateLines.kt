/*
 * Runs a one-time cleanup of local data on behalf of the alerting subscriptions, with each step
 * guarded by its own SharedPreferences flag so that a finished step is skipped on later runs. The
 * whole sequence runs only when a resource boolean enables it. History is cleared first, even for
 * a connected user. For an anonymous user only, saved places, schedules and journeys are then
 * deleted, and favorite lines are replaced with lines rebuilt from the alerting subscriptions.
 */
package com.`is`.android.views.favorites

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.islogger.ISLogEventUseCase
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.searchplace.data.PlaceRepository
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.addFavoriteLineAsync
import com.`is`.android.domain.favorites.deleteAllFavoritePlaces
import com.`is`.android.domain.favorites.deleteAllFavoritesLine
import com.`is`.android.domain.favorites.deleteAllFavoritesSchedules
import com.`is`.android.domain.favorites.getFavLines
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import kotlin.coroutines.cancellation.CancellationException

class ClearFavoritesAndMigrateLines(
    private val favoriteManager: FavoritesManager,
    private val tokenRepository: TokenRepository,
    private val journeyRepository: JourneyRepository?,
    private val placeRepository: PlaceRepository?,
    private val resources: Resources,
    private val sharedPrefs: SharedPreferences,
    private val logger: ISLogEventUseCase?
) {
    /**
     * Counts failed subscription fetches for this instance and is never reset, so once three
     * fetches have failed, later calls on the same instance skip the fetch.
     */
    var retryCount = 0

    suspend operator fun invoke() {
        val favoritesMigrationDone =
            sharedPrefs.getBoolean(PREF_MIGRATION_DONE, false)
        val linesMigrationDone =
            sharedPrefs.getBoolean(PREF_LINE_MIGRATION_DONE, false)
        val historyMigrationDone = sharedPrefs.getBoolean(PREF_HISTORY_MIGRATION_DONE, false)

        // When this resource is false, nothing is deleted and no flag is written.
        if (!resources.getBoolean(R.bool.clear_favorites_and_migrate_lines_from_alerting)) {
            return
        }

        if (!historyMigrationDone) {
            placeRepository?.deleteLocalHistory()
            migrationDone(PREF_HISTORY_MIGRATION_DONE)
        }

        // A connected user keeps their favorites, and the lines flag stays unset.
        if (tokenRepository.hasConnectedUser()) {
            return
        }

        if (!favoritesMigrationDone) {
            favoriteManager.deleteAllFavoritePlaces()
            favoriteManager.deleteAllFavoritesSchedules()
            journeyRepository?.deleteAllFavoriteJourneys()
            migrationDone(PREF_MIGRATION_DONE)
        }

        // If there are no favorite lines, nothing is fetched and the flag is set at once. A line
        // migration that does not finish leaves the flag unset, so a later run tries again.
        if (!linesMigrationDone && favoriteManager.getFavLines().isNotEmpty()) {
            migrateLines()
            return
        }

        migrationDone(PREF_LINE_MIGRATION_DONE)
    }

    private suspend fun logError(favoriteLineId: String) {
        logger?.invoke(
            loggerId,
            "Error while deleting favorite line $favoriteLineId",
            "ERROR",
            loggerName
        )
    }

    private suspend fun logSuccess(favoriteLineId: String) {
        logger?.invoke(
            loggerId,
            "Saved new favorite line id $favoriteLineId",
            "INFO",
            loggerName
        )
    }

    private suspend fun migrateLines() {
        runCatching {
            // Because runCatching is inline, this return leaves migrateLines itself. With retries,
            // the fetch happens at most three times: after each failure the count goes 1, 2, 3,
            // and the fourth call stops here.
            if (retryCount >= 3) {
                return
            }

            val result = AlertingCompat.getSubscriptions()
            if (result is Result.Success) {
                // Subscriptions without a line are dropped.
                val lines = result.data.subscriptions.mapNotNull { it.line }

                val requests = lines.map { line ->
                    val favoriteLine = FavoritesFactory.getISLine(line)
                    val request = FavoriteLineRequest<ISLine>()
                    request.id = favoriteLine.id
                    request.data = favoriteLine
                    request
                }

                // Existing lines are deleted only after the fetch succeeds. If the list is empty,
                // the user ends up with no favorite lines.
                favoriteManager.deleteAllFavoritesLine()

                requests.forEach { request ->
                    val resultFavorite =
                        runCatching { favoriteManager.addFavoriteLineAsync(request) }
                            .onFailure { if (it is CancellationException) throw it }
                            .getOrNull()
                    val id = request.id
                    when (resultFavorite) {
                        is Result.Success -> logSuccess(id)

                        is Result.Error, null -> logError(id)

                        else -> {

                        }
                    }
                }

                // The flag is set even if some lines failed to save.
                migrationDone(PREF_LINE_MIGRATION_DONE)
            } else if (result is Result.Error) {
                retryCount += 1
                logger?.invoke(
                    loggerId,
                    "Failed to fetch subscription from alerting",
                    "ERROR",
                    loggerName
                )
                migrateLines()
            }
        }
    }

    private fun migrationDone(key: String) {
        // The core-ktx edit applies the change asynchronously by default.
        sharedPrefs.edit {
            putBoolean(key, true)
        }
    }

    companion object {
        private const val loggerName = "FRONT_INTERFACE_LOGS"
        private const val loggerId = "FavoriteLineMigration"
        private const val PREF_MIGRATION_DONE = "PREF_FAVORITE_MIGRATION_DONE"
        private const val PREF_LINE_MIGRATION_DONE = "PREF_FAVORITE_LINES_MIGRATION_DONE"
        private const val PREF_HISTORY_MIGRATION_DONE = "PREF_HISTORY_MIGRATION_DONE"
    }
}

/*
 * Runs as a background WorkManager job that checks the user's stored places and lines against a
 * check-data service and applies the answer on the device. doWork first removes favorite lines
 * whose id matches a configured deprecated pattern. It then builds one request from favorite
 * places, schedules, recent search places, favorite lines and avoided lines. Checked places
 * refresh the favorites and replace recent searches matched by id, and lines flagged for deletion
 * are removed from favorites, avoided lines and alert subscriptions. Conversion errors on single
 * items are logged and skipped, so one bad entry does not stop the run.
 */
package com.`is`.android.views

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.feature.interop.search.UpdateSearchHistoryUseCase
import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.poi.POI
import com.calberio.log.Timber
import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.place.CheckPlacePoi
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.webservice.core.data.CheckDataItem
import com.calberio.webservice.core.data.CheckDataRequest
import com.calberio.webservice.core.data.CheckDataRequestItem
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.checkdata.toCheckPlaceRequestItem
import com.`is`.android.domain.checkdata.toPlace
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.deleteFavoriteLine
import com.`is`.android.domain.favorites.getFavLines
import com.`is`.android.domain.favorites.getFavPlaces
import com.`is`.android.domain.favorites.getFavSchedules
import com.`is`.android.domain.favorites.updateFavoritesAfterCheckPlaces
import com.`is`.android.domain.network.location.createNewPlace
import com.`is`.android.domain.usecases.CheckDataUseCase
import logging.CatchingLogs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CheckDataWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Koin injects these lazily, so each is resolved on first use inside doWork.
     */
    val useCase: CheckDataUseCase by inject()
    val journeyRepository by inject<JourneyRepository>()
    val favoritesManager by inject<FavoritesManager>()
    private val searchHistory by inject<GetSearchHistoryUseCase>()
    private val updateSearchHistory by inject<UpdateSearchHistoryUseCase>()

    override suspend fun doWork(): Result {
        removeLinesWithObsoleteIds()
        checkData()
        // Success is reported even when checkData returns early for lack of items or of a
        // response, so WorkManager does not retry the job.
        return Result.success()
    }

    private suspend fun checkData() {
        val recentSearchesPlace = fetchRecentSearchPlaces()
        // Place items come in this order: favorite places, schedules, then recent searches. For
        // example, 2 favorites, one schedule without a stop area and 3 recent searches give 2 + 0
        // + 3 = 5 items.
        val checkDataRequestItemPlaces = fetchFavorites().toMutableList().also {
            it.addAll(recentSearchesPlace.map { it.toCheckPlaceRequestItem() })
        }
        val checkDataRequestItemLines = fetchFavoriteLines().toMutableList().also {
            // Avoided lines that fail conversion are logged and dropped instead of failing the
            // whole request.
            val linesFromAlerting = journeyRepository.getAvoidLines().mapNotNull {
                try {
                    it.toCheckPlaceRequestItem()
                } catch (e: Exception) {
                    CatchingLogs.logCaughtError(e, Timber.Forest, AvoidLine::class.simpleName ?: "Unknown", it)
                    null
                }
            }
            it.addAll(linesFromAlerting)
        }
        // When there is nothing to check, no request is sent and stored data is left as it is.
        if (checkDataRequestItemPlaces.isEmpty() && checkDataRequestItemLines.isEmpty()) return
        val result = useCase(CheckDataRequest(checkDataRequestItemPlaces, checkDataRequestItemLines))
        // A null or empty response leaves favorites, search history and lines untouched.
        if (result.isNullOrEmpty()) {
            Timber.d("error getting CheckData response")
            return
        }
        updateFavorites(result.filterIsInstance<CheckDataItem.Place>().map { it.toPlace() })
        updateRecentSearchPlaces(recentSearchesPlace, result.filterIsInstance<CheckDataItem.Place>().map { it.toPlace() })
        // Only line items with toDelete exactly true are removed, so a null flag keeps the line.
        result.filterIsInstance<CheckDataItem.Line>()
                .filter { it.toDelete == true }
                .also { it.forEach {
                    deleteFavoriteLine(it.id)
                    journeyRepository.removeAvoidedLine(it.id)
                    unsubscribeFromLine(it.id)
                }
                }
    }

    suspend fun fetchRecentSearchPlaces(): List<Place> {
        return searchHistory().mapNotNull {
            try {
                // setPlaceType runs on the converted POI before its data is read, so the returned
                // place carries its type. Entries that throw here are left out of both the request
                // and the later history update.
                POI.fromNewPoi(it).also { POI.setPlaceType(it) }.data
            } catch (e: Exception) {
                CatchingLogs.logCaughtError(e, Timber.Forest, Poi::class.simpleName ?: "Unknown", it)
                null
            }
        }
    }

   private fun updateFavorites(newPlaces: List<Place>) {
        favoritesManager.updateFavoritesAfterCheckPlaces(newPlaces)
    }

    private suspend fun updateRecentSearchPlaces(oldSearchPlaces: List<Place>, newSearchPlaces: List<Place>) {
        // Each old search place is paired with the checked place that has the same id. If there is
        // no match, or createNewPlace returns null, the !! throws. The error is logged and the
        // entry is dropped, so it is not sent to the history update.
        val partialRequestItems = oldSearchPlaces.mapNotNull {
            var newSearchPlace: CheckPlacePoi? = null
            try {
                val partialNewPlace = newSearchPlaces.firstOrNull { newPlace -> newPlace.id == it.id }
                // The converted POI keeps the id of the old place
                val oldPoi = POI(it).toNewPoi().apply {
                    id = it.id
                }
                newSearchPlace = CheckPlacePoi(POI(it.createNewPlace(partialNewPlace!!)!!).toNewPoi(), oldPoi)
            } catch (e: Exception) {
                CatchingLogs.logCaughtError(e, Timber.Forest, Place::class.simpleName ?: "Unknown", it)
            }
            newSearchPlace
        }
        updateRecentItems(partialRequestItems)
    }

    private fun deleteFavoriteLine(lineId: String) {
        favoritesManager.deleteFavoriteLine(lineId = lineId)
    }

    private fun fetchFavoriteLines(): MutableList<CheckDataRequestItem.Line> {
        return favoritesManager.getFavLines().map { it.toCheckPlaceRequestItem() }.toMutableList()
    }

    private fun fetchFavorites(): List<CheckDataRequestItem.Place> {
        return favoritesManager.getFavPlaces().map { it.toCheckPlaceRequestItem() }.toMutableList().also {
            // Schedules without a stop area are skipped before conversion.
            it.addAll(favoritesManager.getFavSchedules().filter { it.stopArea != null }.map { it.toCheckPlaceRequestItem() }.toMutableList())
        }
    }

    // Removes favorite lines whose id matches the deprecated line pattern
    private suspend fun removeLinesWithObsoleteIds() {
        // The search is a full match of the whole line id against the resource pattern, not a
        // substring search.
        val deprecatedLineNamePattern = context.resources.getString(R.string.deprecated_line_name_pattern)
        // The cleanup runs only when the resource flag is on and the pattern is not blank. A blank
        // pattern turns it off even when the flag is set.
        if (context.resources.getBoolean(R.bool.clear_favorites_and_migrate_lines_from_alerting) && deprecatedLineNamePattern.isNotBlank()) {
            favoritesManager.getFavLines().filter { Regex(deprecatedLineNamePattern).matches(it.id) }.forEach {
                deleteFavoriteLine(it.id)
                journeyRepository.removeAvoidedLine(it.id)
                unsubscribeFromLine(it.id)
            }
        }
    }

     fun unsubscribeFromLine(lineId: String) {
        // Without line alerting or monitoring enabled, no unsubscribe call is made. Either
        // callback only logs, so a failed unsubscribe does not affect the worker's result.
        if (AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
            AlertingCompat.removeSubscriptionForLineId(lineId, successCallback = {
                Timber.d("successfully unsubcribed to deleted line after CheckData response")
            }, failureCallback = {
                Timber.d("error unsubscribing to deleted line after CheckData response")
            })
        }
    }

    suspend fun updateRecentItems(newSearchPlaces: List<CheckPlacePoi>) {
        updateSearchHistory(newSearchPlaces)
    }
}

package com.`is`.android.domain.favorites

import com.calberio.model.core.data.journey.TripPlanner
import kotlinx.coroutines.flow.firstOrNull
import android.content.SharedPreferences
import androidx.core.content.edit
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.Place
import com.calberio.log.Timber
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.sdk.data.commons.Status
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences
import com.`is`.android.sharedextensions.getNextValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private val syncScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Sends the local favourites and the trip preferences to the server and stores what it returns.
 * Once a sync has succeeded, favourites are read from and written to the server.
 */
fun syncInternal(repository: FavoriteRepository, tripPreferences: TripPreferences, sharedPreferences: SharedPreferences) {
    syncScope.launch {
        val result = repository.syncFavorites(FavoriteSyncPreferences(tripPreferences.getTripPlanner().firstOrNull() ?: TripPlanner()))
        if (result is Result.Success) {
            repository.isSyncNeeded = false
            sharedPreferences.edit { putBoolean(FavoriteRepository.SYNC_AFTER_UPDATE, true) }
        } else {
            Timber.d("Favorite sync failed: $result")
        }
    }
}

/**
 * A sync after the app was updated, or one the user asked for.
 */
fun syncAfterUpdateInternal(repository: FavoriteRepository, tripPreferences: TripPreferences, byUser: Boolean?, sharedPreferences: SharedPreferences) {
    if (byUser == true) {
        repository.isSyncNeeded = true
    }
    syncInternal(repository, tripPreferences, sharedPreferences)
}

fun unsyncFavorites(repository: FavoriteRepository) {
    repository.unSyncFavorites()
}

suspend fun FavoritesManager.addFavoriteLineAsync(request: FavoriteLineRequest<ISLine>) = repository.addFavoriteLineAsync(request)

suspend fun FavoritesManager.addFavoritePlaceAsync(request: FavoritePlaceRequest) = repository.addFavoritePlaceAsync(request)

fun FavoritesManager.deleteAllFavoritePlaces() = repository.deleteAllFavoritePlaces()

fun FavoritesManager.deleteAllFavoritesSchedules() = repository.deleteAllFavoriteSchedules()

suspend fun FavoritesManager.deleteAllFavoritesLine() = repository.deleteAllFavoriteLines()

fun FavoritesManager.getFavLines(): List<FavoriteLine> = repository.favLines

fun FavoritesManager.getFavPlaces(): List<FavoritePlace> = repository.favPlaces

fun FavoritesManager.getFavSchedules(): List<FavoriteSchedule> = repository.favSchedules

/**
 * Deletes the favourite line of this line id; the deletion runs until it has an outcome.
 */
fun FavoritesManager.deleteFavoriteLine(lineId: String) {
    CoroutineScope(Dispatchers.Main).launch {
        repository.deleteFavoriteLine(lineId).getNextValue { it != null && it.status != Status.LOADING }
    }
}

/**
 * Takes into the stored favourite places and schedules the places the server sent back for them
 * (matched by id): their name and position.
 */
fun FavoritesManager.updateFavoritesAfterCheckPlaces(newPlaces: List<Place>) {
    newPlaces.forEach { place ->
        repository.favPlaces.filter { it.data?.id == place.id }.forEach { favorite ->
            repository.updateFavoritePlace(favorite, place.toISPlace(favorite.data.type))
        }
        repository.favSchedules.filter { it.stopArea?.id == place.id }.forEach { favorite ->
            repository.updateFavoriteSchedule(favorite, place.toISPlace(null))
        }
    }
}

private fun Place.toISPlace(type: ISPlace.Type?) = ISPlace().also {
    it.id = id
    it.name = name
    it.lat = lat
    it.lon = lon
    it.type = type
}

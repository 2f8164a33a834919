/*
 * Wraps another FavoriteRepository and forwards every call and property to it, except the
 * suspending place add, which enforces a combined cap first. That add counts star places held by
 * the delegate, adds the number of favorites read from the points-of-interest repository, and
 * refuses a new star place once the total reaches eight. A refused add returns a Result.Error
 * carrying TooManyFavorites instead of throwing, and the delegate is not called. All stored state,
 * including the sync flag, stays in the delegate, so this class holds nothing of its own beyond
 * its two collaborators.
 */
package com.app.sytral.favorites

import androidx.lifecycle.LiveData

import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.FavoritePointOfInterestRepository
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.TooManyFavorites
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.FavoritePlaceEvent
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncPreferences
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse

import kotlinx.coroutines.flow.Flow

// Star places and favorite points of interest share this limit
private const val MAX_FAVORITES = 8

/**
 * defaultDelegate receives every forwarded call, while favoritePointOfInterestRepository is read
 * only by addFavoritePlaceAsync to size the shared limit.
 */
class SytralFavoritesRepository(private val defaultDelegate: FavoriteRepository,
                                private val favoritePointOfInterestRepository: FavoritePointOfInterestRepository) : FavoriteRepository {
    override suspend fun deleteAllFavoriteLines() {
        defaultDelegate.deleteAllFavoriteLines()
    }

    /**
     * Checks the combined limit before delegating, so it suspends for two reads before any write
     * happens.
     */
    override suspend fun addFavoritePlaceAsync(request: FavoritePlaceRequest): Result<IFavoritePlace<*>> {
        // Counts only the star places held by the delegate, which is the same value
        // favoriteStarPlacesCount below returns.
        val favoriteCount = defaultDelegate.favoriteStarPlacesCount()
        // Reads the current favorites list from the points-of-interest Store with the Unit key;
        // only its size is used.
        val pointsOfInterests = favoritePointOfInterestRepository.favorites.get(Unit)
        // Both parts must hold: with 5 star places and 3 points of interest, 5 + 3 = 8 reaches the
        // limit and a STAR request is refused. With 5 + 2 = 7 it passes, and adding it brings the
        // total to 8. Any request whose picto is not STAR skips the limit whatever the count.
        if (favoriteCount + pointsOfInterests.size >= MAX_FAVORITES && request.picto == FavoritePlace.Icon.STAR) {
            // Returning here means the delegate never sees the request, so nothing is added
            // locally or remotely by this call.
            return Result.Error(TooManyFavorites(), 409)
        }
        // Reached when under the limit or when the icon is not STAR; the delegate's result is
        // returned unchanged.
        return defaultDelegate.addFavoritePlaceAsync(request)
    }

    override suspend fun removeFavoritePlace(favoriteId: String) {
        defaultDelegate.removeFavoritePlace(favoriteId)
    }

    override suspend fun syncFavorites(userPreferences: FavoriteSyncPreferences): Result<FavoriteSyncResponse> {
        return defaultDelegate.syncFavorites(userPreferences)
    }


    override val favLines: List<FavoriteLine>
        get() = defaultDelegate.favLines

    override val favPlaces: List<FavoritePlace>
        get() = defaultDelegate.favPlaces

    override val favSchedules: List<FavoriteSchedule>
        get() = defaultDelegate.favSchedules

    override val favoritePoi: Store<String, FavoritePlace>
        get() = defaultDelegate.favoritePoi

    override suspend fun setFavoritePlaceOrder(id: String, desiredOrder: Int) {
        return defaultDelegate.setFavoritePlaceOrder(id, desiredOrder)
    }

    override fun updateFavoritePlace(favoritePlace: FavoritePlace, newPlace: ISPlace) {
        return defaultDelegate.updateFavoritePlace(favoritePlace, newPlace)
    }

    override fun updateFavoriteSchedule(favoriteSchedule: FavoriteSchedule, newPlace: ISPlace) {
        return defaultDelegate.updateFavoriteSchedule(favoriteSchedule, newPlace)
    }

    override fun deleteAllFavoritePlaces() {
        return defaultDelegate.deleteAllFavoritePlaces()
    }

    override fun deleteAllFavoriteSchedules() {
        return defaultDelegate.deleteAllFavoriteSchedules()
    }

    override fun unSyncFavorites() {
        return defaultDelegate.unSyncFavorites()
    }

    /**
     * The flag lives in the delegate, so reading or writing it here reads or changes the
     * delegate's value directly.
     */
    override var isSyncNeeded: Boolean
        get() = defaultDelegate.isSyncNeeded
        set(value) {
            defaultDelegate.isSyncNeeded = value
        }

    override fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): LiveData<Resource<IFavoriteLine<*>>> {
        return defaultDelegate.addFavoriteLine(request)
    }

    override suspend fun addFavoriteLineAsync(request: FavoriteLineRequest<ISLine>): Result<IFavoriteLine<*>> {
        return defaultDelegate.addFavoriteLineAsync(request)
    }

    override fun addFavoritePlace(request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>> {
        return defaultDelegate.addFavoritePlace(request)
    }

    override fun addFavoriteSchedule(favoriteSchedule: IFavoriteSchedule<*>): LiveData<Resource<IFavoriteSchedule<*>>> {
        return defaultDelegate.addFavoriteSchedule(favoriteSchedule)
    }

    override suspend fun deleteSchedule(favoriteId: String): Any {
        return defaultDelegate.deleteSchedule(favoriteId)
    }

    override fun deleteFavoriteLine(id: String): LiveData<Resource<Void>> {
        return defaultDelegate.deleteFavoriteLine(id)
    }

    override fun deleteFavoritePlace(favoriteId: String): LiveData<Resource<Void>> {
        return defaultDelegate.deleteFavoritePlace(favoriteId)
    }

    override fun deleteFavoriteSchedule(favoriteId: String): LiveData<Resource<Void>> {
        return defaultDelegate.deleteFavoriteSchedule(favoriteId)
    }

    override fun updateFavoriteLine(favIds: List<String>): LiveData<Resource<Void>> {
        return defaultDelegate.updateFavoriteLine(favIds)
    }

    override fun updateFavoritePlace(id: String, request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>> {
        return defaultDelegate.updateFavoritePlace(id, request)
    }

    override suspend fun updateFavoritePlaceAsync(id: String, request: FavoritePlaceRequest): Result<Unit> {
        return defaultDelegate.updateFavoritePlaceAsync(id, request)
    }

    override fun updateFavoritePlaceOrder(favIds: List<String>): LiveData<Resource<Void>> {
        return defaultDelegate.updateFavoritePlaceOrder(favIds)
    }

    override suspend fun updateFavoritePlaceOrderAsync(id: String, direction: Int): Result<Unit> {
        return defaultDelegate.updateFavoritePlaceOrderAsync(id, direction)
    }

    override fun updateFavoriteSchedule(favIds: List<String>): LiveData<Resource<Void>> {
        return defaultDelegate.updateFavoriteSchedule(favIds)
    }

    /**
     * Delegates directly; this count covers star places only and leaves out points of interest,
     * unlike the check in addFavoritePlaceAsync.
     */
    override suspend fun favoriteStarPlacesCount(): Int {
        return defaultDelegate.favoriteStarPlacesCount()
    }

    override val favoriteLines: LiveData<Resource<List<IFavoriteLine<*>>>>
        get() = defaultDelegate.favoriteLines

    override fun getFavoritePlace(favoriteId: String): LiveData<Resource<IFavoritePlace<*>>> {
        return defaultDelegate.getFavoritePlace(favoriteId)
    }

    override val favoritePlaces: Store<Unit, List<IFavoritePlace<Any>>>
        get() = defaultDelegate.favoritePlaces

    override val favoritePlacesLegacy: LiveData<Resource<List<IFavoritePlace<*>>>>
        get() = defaultDelegate.favoritePlacesLegacy

    override val favoriteSchedules: LiveData<Resource<List<IFavoriteSchedule<*>>>>
        get() = defaultDelegate.favoriteSchedules

    override val schedules: Store<Unit, List<IFavoriteSchedule<Any>>>
        get() = defaultDelegate.schedules

    /**
     * Events come straight from the delegate's flow, including those caused by adds made through
     * this wrapper.
     */
    override val favoritePlaceEvents: Flow<FavoritePlaceEvent>
        get() = defaultDelegate.favoritePlaceEvents

    override suspend fun getFavoriteSchedulesAsync(): List<IFavoriteSchedule<ISSchedule>> {
        return defaultDelegate.getFavoriteSchedulesAsync()
    }
}

/*
 * Declares the contract for reading and changing a user's favorite lines, places and schedules.
 * The same kinds of data are offered in several shapes: LiveData streams wrapping Resource,
 * suspend functions returning Result or plain values, Store instances, and plain List snapshots,
 * so callers can pick how they observe or await changes. Place changes are also published as a
 * Flow of FavoritePlaceEvent. isSyncNeeded is the only mutable property, and syncFavorites takes
 * FavoriteSyncPreferences and answers with a Result of FavoriteSyncResponse.
 */
package com.`is`.android.favorites.repository

import androidx.lifecycle.LiveData
import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.Resource
import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.schedule.ISSchedule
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

interface FavoriteRepository {

    /**
     * Sits beside favoritePlaces, which exposes the same kind of place list through a Store
     * instead of LiveData.
     */
    val favoritePlacesLegacy: LiveData<Resource<List<IFavoritePlace<*>>>>
    val favoriteLines: LiveData<Resource<List<IFavoriteLine<*>>>>
    val favoriteSchedules: LiveData<Resource<List<IFavoriteSchedule<*>>>>
    val favLines: List<FavoriteLine>
    val favPlaces: List<FavoritePlace>
    val favSchedules: List<FavoriteSchedule>
    /**
     * A Store keyed by Unit holds a single entry, the whole list, whereas favoritePoi below is
     * keyed by a String for each place.
     */
    val schedules: Store<Unit, List<IFavoriteSchedule<Any>>>
    val favoritePlaces: Store<Unit, List<IFavoritePlace<Any>>>
    val favoritePoi: Store<String, FavoritePlace>
    val favoritePlaceEvents: Flow<FavoritePlaceEvent>
    /**
     * Takes a list of favorite ids and reports only progress or failure, since the Resource
     * payload type is Void.
     */
    fun updateFavoriteLine(favIds: List<String>): LiveData<Resource<Void>>
    fun deleteFavoriteLine(id: String): LiveData<Resource<Void>>
    fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): LiveData<Resource<IFavoriteLine<*>>>
    suspend fun removeFavoritePlace(favoriteId: String)
    fun addFavoritePlace(request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>>
    fun updateFavoritePlaceOrder(favIds: List<String>): LiveData<Resource<Void>>
    fun deleteFavoritePlace(favoriteId: String): LiveData<Resource<Void>>
    fun updateFavoritePlace(id: String, request: FavoritePlaceRequest): LiveData<Resource<IFavoritePlace<*>>>
    /**
     * Returns nothing, so unlike the LiveData overload above the caller gets no completion or
     * error signal.
     */
    fun updateFavoritePlace(favoritePlace: FavoritePlace, newPlace: ISPlace)
    fun addFavoriteSchedule(favoriteSchedule: IFavoriteSchedule<*>): LiveData<Resource<IFavoriteSchedule<*>>>
    fun deleteFavoriteSchedule(favoriteId: String): LiveData<Resource<Void>>
    fun getFavoritePlace(favoriteId: String): LiveData<Resource<IFavoritePlace<*>>>
    fun updateFavoriteSchedule(favIds: List<String>): LiveData<Resource<Void>>
    fun updateFavoriteSchedule(favoriteSchedule: FavoriteSchedule, newPlace: ISPlace)
    fun deleteAllFavoritePlaces()
    fun deleteAllFavoriteSchedules()
    fun unSyncFavorites()
    suspend fun getFavoriteSchedulesAsync(): List<IFavoriteSchedule<ISSchedule>>
    /**
     * Takes an absolute target position, while updateFavoritePlaceOrderAsync below takes a
     * relative direction and returns a Result so failure can be reported.
     */
    suspend fun setFavoritePlaceOrder(id: String, desiredOrder: Int)
    suspend fun updateFavoritePlaceOrderAsync(id: String, direction: Int): Result<Unit>
    suspend fun deleteSchedule(favoriteId: String): Any
    suspend fun deleteAllFavoriteLines()
    /**
     * The only var in the interface, so implementations must support writes as well as reads.
     */
    var isSyncNeeded: Boolean
    suspend fun syncFavorites(userPreferences: FavoriteSyncPreferences): Result<FavoriteSyncResponse>
    suspend fun addFavoritePlaceAsync(request: FavoritePlaceRequest): Result<IFavoritePlace<*>>
    suspend fun updateFavoritePlaceAsync(id: String, request: FavoritePlaceRequest): Result<Unit>
    suspend fun favoriteStarPlacesCount(): Int
    suspend fun addFavoriteLineAsync(request: FavoriteLineRequest<ISLine>): Result<IFavoriteLine<*>>

    companion object {
        // Shared string constant, kept on the interface so every caller uses the same key text.
        const val SYNC_AFTER_UPDATE = "FavoritesShouldSyncAfterUpdatePref"
    }
}

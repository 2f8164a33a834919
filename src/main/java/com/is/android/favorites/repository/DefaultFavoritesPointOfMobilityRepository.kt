/*
 * Stores favorite bike-sharing stations through the DAO and announces successful changes on a
 * shared event flow. Add, delete and reorder run on the IO dispatcher and wrap the DAO call in
 * runCatching. They emit an event only after that call returns without throwing, then map the
 * outcome to Result.Success or Result.Error. Read methods return cold flows that convert DAO
 * entities to models each time they are collected.
 */
package com.`is`.android.favorites.repository

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.FavoritePOMEvent
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao
import com.`is`.android.favorites.repository.local.db.entity.toEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class DefaultFavoritesPointOfMobilityRepository(
    val bikeSharingStationDao: FavoriteBikeSharingStationDao
) : FavoritesPointOfMobilityRepository {
    /**
     * Has no replay, so only subscribers collecting at emit time receive an event. With ten extra
     * slots and DROP_OLDEST, emit never suspends, and an eleventh event still waiting for a slow
     * subscriber pushes out the oldest one.
     */
    private val _favoritePOMEvents = MutableSharedFlow<FavoritePOMEvent>(
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val favoritePOMEvents: Flow<FavoritePOMEvent> = _favoritePOMEvents

    override suspend fun addBikeSharingStation(station: Place.BikeSharingStation): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            bikeSharingStationDao.addAndPush(station.toEntity(0))
        }.onSuccess {
            // Reached only when addAndPush did not throw, so observers never hear of a station
            // that failed to be stored.
            _favoritePOMEvents.emit(FavoritePOMEvent.BikeSharingStation.Created(station))
        }.fold(
            onSuccess = { Result.Success(it) },
            onFailure = { Result.Error(it) }
        )
    }

    override fun bikeSharingStation(id: String): Flow<Place.BikeSharingStation?> = BikeSharingStationMapFlow(bikeSharingStationDao.getAsFlow(id))

    override fun bikeSharingStations(): Flow<List<Place.BikeSharingStation>> = BikeSharingStationsMapFlow(bikeSharingStationDao.getAsFlow())

    /**
     * Unlike the other writes, any exception from deleteAll propagates to the caller, and no event
     * is emitted.
     */
    override suspend fun deleteAllBikeSharingStations() = withContext(Dispatchers.IO) {
        bikeSharingStationDao.deleteAll()
        Result.success(Unit)
    }

    override suspend fun deleteBikeSharingStation(id: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            bikeSharingStationDao.deleteAndReorder(id)
        }.onSuccess {
            _favoritePOMEvents.emit(FavoritePOMEvent.BikeSharingStation.Deleted(id))
        }.onFailure {
            Timber.d(it)
        }.fold(
            onSuccess = { Result.Success(it) },
            onFailure = { Result.Error(it) }
        )
    }

    override suspend fun reorderBikeSharingStation(id: String, direction: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // A zero direction throws IllegalStateException, which runCatching turns into a logged
            // Result.Error; the DAO is not called and no Reordered event is emitted.
            check(direction != 0) { "Direction 0 is ambiguous" }
            bikeSharingStationDao.reorder(id, direction)
        }.onSuccess {
            _favoritePOMEvents.emit(FavoritePOMEvent.BikeSharingStation.Reordered(id, direction))
        }.onFailure {
            Timber.d(it)
        }.fold(
            onSuccess = { Result.Success(it) },
            onFailure = { Result.Error(it) }
        )
    }
}

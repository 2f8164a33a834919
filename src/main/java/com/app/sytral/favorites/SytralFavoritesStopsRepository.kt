/*
 * Wraps a StopRepository and forwards every call to it, except add, which first asks the wrapped
 * repository for its count and throws TooManyFavorites when ten or more favorite stops already
 * exist. Nothing is stored here, so counts and ordering come from the wrapped repository.
 */
package com.app.sytral.favorites

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.ktulu.schedules.model.place.StopPoint
import com.calberio.ktulu.schedules.stop.FavoriteStopEvent
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.sdk.data.commons.TooManyFavorites

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

/**
 * add compares count() against this value with >=: at 9 the add proceeds, at 10 it throws.
 */
private const val MAX_STOPS_FAVORITES = 10

class SytralFavoritesStopsRepository(private val stopsRepository: StopRepository) : StopRepository {

    /**
     * The count is read before adding and the exception propagates to the caller, so a refused
     * stop never reaches the wrapped repository.
     */
    override suspend fun add(stopPoint: StopPoint, lineIds: List<String>) {
        if (stopsRepository.count() >= MAX_STOPS_FAVORITES) {
            throw TooManyFavorites()
        }
        return stopsRepository.add(stopPoint, lineIds)
    }

    /**
     * Returns the wrapped repository's count, the same number add checks against the limit.
     */
    override suspend fun count(): Int {
        return stopsRepository.count()
    }

    override suspend fun delete(stopPointId: String) {
        return stopsRepository.delete(stopPointId)
    }

    override suspend fun delete(stopPointId: String, lineId: String, stopAreaId: String) {
        return stopsRepository.delete(stopPointId, lineId, stopAreaId)
    }

    override fun deleteAllFavorites(): Result<Unit> {
        return stopsRepository.deleteAllFavorites()
    }

    override suspend fun deleteWithStopArea(stopPointId: String) {
        return stopsRepository.deleteWithStopArea(stopPointId)
    }

    override fun favoriteLinesForStop(stopPointId: String): Flow<List<FavoriteStop.StopPointLine>> {
        return stopsRepository.favoriteLinesForStop(stopPointId)
    }

    override fun listenFavorites(): Flow<List<FavoriteStop>> {
        return stopsRepository.listenFavorites()
    }

    override fun getFavoriteStopEvents(): Flow<FavoriteStopEvent> {
        return stopsRepository.getFavoriteStopEvents()
    }

    /**
     * Passes direction through unchanged; its meaning is decided by the wrapped repository.
     */
    override suspend fun reorder(stopPointId: String, direction: Int) {
        return stopsRepository.reorder(stopPointId, direction)
    }

    override suspend fun setStopAreaOrderAndSwap(stopAreaId: String, order: Long) {
        return stopsRepository.setStopAreaOrderAndSwap(stopAreaId, order)
    }

    /**
     * Each pair holds a stop area id and its order value, as reported by the wrapped repository.
     */
    override suspend fun stopAreasOrder(): List<Pair<String, Long>> {
        return stopsRepository.stopAreasOrder()
    }
}

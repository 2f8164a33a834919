/*
 * Declares the storage contract for favorite stops: adding, counting, deleting and reordering
 * them, plus flows that observe the favorites, one stop's favorite lines, and FavoriteStopEvent
 * changes.
 */
package com.calberio.ktulu.schedules.stop

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.ktulu.schedules.model.place.StopPoint

import kotlinx.coroutines.flow.Flow

interface StopRepository {
    suspend fun add(stopPoint: StopPoint, lineIds: List<String>)

    suspend fun count(): Int

    /**
     * Unlike the other writes, this one does not suspend and returns its outcome as a Result.
     */
    fun deleteAllFavorites(): Result<Unit>

    suspend fun delete(stopPointId: String, lineId: String, stopAreaId: String)

    suspend fun delete(stopPointId: String)

    suspend fun deleteWithStopArea(stopPointId: String)

    suspend fun reorder(stopPointId: String, direction: Int)

    suspend fun stopAreasOrder(): List<Pair<String, Long>>

    suspend fun setStopAreaOrderAndSwap(stopAreaId: String, order: Long)

    fun listenFavorites(): Flow<List<FavoriteStop>>

    fun favoriteLinesForStop(stopPointId: String): Flow<List<FavoriteStop.StopPointLine>>

    fun getFavoriteStopEvents(): Flow<FavoriteStopEvent>
}

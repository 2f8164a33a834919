/*
 * Stores favorite stops in a local data source and broadcasts add and delete changes on a shared
 * event flow. Each write goes to the data source first and only then emits its event, so
 * collectors hear of a change after the store holds it. Reads return flows: one lists a stop's
 * lines, the other regroups all stop points by stop area and attaches each point's lines.
 */
package com.calberio.ktulu.schedules.stop

import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.ktulu.schedules.model.place.StopPoint
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

class DefaultStopRepository(private val localDataSource: StopLocalDataSource) :
    StopRepository {

    /**
     * No replay, so a collector sees only events emitted after it subscribes; up to 10 unread
     * events are buffered and older ones are dropped beyond that, so emit never suspends on a slow
     * collector.
     */
    private val _favoriteStopEvents =
        MutableSharedFlow<FavoriteStopEvent>(
            replay = 0,
            extraBufferCapacity = 10,
            onBufferOverflow =
            BufferOverflow.DROP_OLDEST
        )
    override suspend fun add(stopPoint: StopPoint, lineIds: List<String>) {
        localDataSource.add(stopPoint, lineIds)
        _favoriteStopEvents.emit(FavoriteStopEvent.Added(stopPoint, lineIds))
    }

    override suspend fun count(): Int {
        return localDataSource.count()
    }

    override suspend fun delete(stopPointId: String) {
        localDataSource.delete(stopPointId)
        _favoriteStopEvents.emit(FavoriteStopEvent.Deleted(listOf(stopPointId)))
    }

    override fun deleteAllFavorites(): Result<Unit> {

        // Any exception from deleteAll is caught and returned as a failed Result instead of
        // thrown, and no event is emitted.
        return kotlin.runCatching { localDataSource.deleteAll() }
    }

    override suspend fun deleteWithStopArea(stopPointId: String) {
        // The related ids are read before the delete, while they can still be found, so the
        // Deleted event can carry all of them.
        val stop = localDataSource.relatedStopPointsInAreaFor(stopPointId).map { it.id }
        localDataSource.deleteWithStopArea(stopPointId)
        _favoriteStopEvents.emit(FavoriteStopEvent.Deleted(stop))
    }

    override suspend fun delete(stopPointId: String, lineId: String, stopAreaId: String) {
        // Removes a single stop, line and area link and emits no event, unlike the other deletes.
        localDataSource.delete(stopPointId, lineId, stopAreaId)
    }

    override fun favoriteLinesForStop(stopPointId: String): Flow<List<FavoriteStop.StopPointLine>> {
        return localDataSource.linesForStop(stopPointId)
            .asFlow()
            .mapToList()
            .map { it.map { s -> FavoriteStop.StopPointLine(stopPointId, s, "") } }
    }

    override fun getFavoriteStopEvents(): Flow<FavoriteStopEvent> = _favoriteStopEvents

    override fun listenFavorites(): Flow<List<FavoriteStop>> {
        return getAllFavoriteStopsAsStopArea()
    }

    override suspend fun reorder(stopPointId: String, direction: Int) {
        localDataSource.reorder(stopPointId, direction)
    }

    override suspend fun stopAreasOrder(): List<Pair<String, Long>> {
        return localDataSource.stopAreasOrder()
    }

    override suspend fun setStopAreaOrderAndSwap(stopAreaId: String, order: Long) {
        localDataSource.setOrderAndSwap(stopAreaId, order)
    }

    private fun getAllFavoriteStopsAsStopArea(): Flow<List<FavoriteStop>> {
        // Each emission is grouped by stop_area_id, and the first row of a group gives the
        // favorite's id and name. For example, points A1 and A2 in area X become one FavoriteStop
        // holding the lines of both. Lines are queried synchronously for every point on each
        // emission.
        return localDataSource.allAsStopAreaGroups().map {
            it.groupBy { stopPoint -> stopPoint.stop_area_id }
                .map { m ->
                    with(m.value.first()) {
                        FavoriteStop(
                            id = this.id,
                            name = this.name,
                            stopPointLine = m.value.map { f ->
                                localDataSource.linesForStop(f.id).executeAsList().map { l ->
                                    FavoriteStop.StopPointLine(
                                        f.id,
                                        l,
                                        stopAreaId = f.stop_area_id
                                    )
                                }
                            }.flatten()
                        )
                    }
                }
        }
    }

}

/*
 * Stores favorite lines through a local data source: reads turn its rows into Line models, and
 * writes go straight to it. Adding or deleting a line also publishes a FavoriteLineEvent on a
 * shared flow with no replay and a ten-slot buffer that drops the oldest event when full. Because
 * nothing is replayed, collectors only see events sent after they subscribe. Count, existence
 * checks and reordering are passed directly to the local source.
 */
package com.calberio.ktulu.schedules.line

import com.calberio.ktulu.schedules.model.CommercialMode
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.toModeModel
import io.github.reactivecircus.cache4k.Cache
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.minutes

internal class DefaultFavoriteLineRepository(
    private val localDataSource: LineLocalDataSource,
    private val remoteDataSource: LineRemoteDataSource
) : FavoriteLineRepository {

    /**
     * With replay 0, an event emitted while nobody is collecting is lost. DROP_OLDEST keeps
     * emitters from ever suspending, so if collectors fall more than ten events behind, the oldest
     * pending one is discarded.
     */
    private val _favoriteLineEvents = MutableSharedFlow<FavoriteLineEvent>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val linesCache = Cache.Builder().expireAfterWrite(5.minutes).build<String, LineWithDirection>()
    private val lineCache = MutableStateFlow<Map<String, LineWithDirection>>(mutableMapOf())

    override val favoriteLineEvents: Flow<FavoriteLineEvent>
        get() = _favoriteLineEvents

    private fun getAllFavoriteLines(): Flow<List<Line>> = localDataSource.all().map {
        // Each stored row becomes one Line, and the disruption fields are always null in lines
        // built here.
        it.map { dbLine ->
            val mode = dbLine.mode.toModeModel()
            // The commercial mode is only kept when all of its columns are present
            val commercialMode = runCatching {
                CommercialMode(
                    id = dbLine.commercialModeId!!,
                    name = dbLine.commercialModeName!!,
                    color = dbLine.commercialModeColor!!
                )
            }.getOrNull()
            Line(
                id = dbLine.id,
                color = dbLine.color,
                textColor = dbLine.textColor,
                number = dbLine.number,
                imageName = dbLine.imageName,
                name = dbLine.name,
                mode = mode,
                commercialMode = commercialMode,
                disruptionCategory = null,
                disruptionCriticity = null,
                disruptionRecap = null
            )
        }
    }

    override fun listenFavorites(): Flow<List<Line>> = getAllFavoriteLines()

    override suspend fun add(line: Line) {
        localDataSource.add(line)
        // With the DROP_OLDEST buffer, tryEmit cannot fail, so the event follows the stored row
        // without suspending.
        _favoriteLineEvents.tryEmit(FavoriteLineEvent.Added(line))
    }

    override suspend fun couldAddMore(): Boolean {
        return true
    }

    override suspend fun count(): Int {
        return localDataSource.count()
    }

    override suspend fun delete(lineId: String) {
        localDataSource.delete(lineId)
        // The event is sent only after the local delete returns, and if that call throws, no event
        // goes out.
        _favoriteLineEvents.emit(FavoriteLineEvent.Deleted(lineId))
    }

    override fun deleteAll(): Result<Unit> {
        // Any exception from the local source is caught and returned as a failure rather than
        // thrown.
        return kotlin.runCatching { localDataSource.deleteAll() }
    }

    override fun isFavoriteAsFlow(lineId: String): Flow<Boolean> {
        return localDataSource.existsAsFlow(lineId)
    }

    override suspend fun isFavorite(lineId: String): Boolean {
        return localDataSource.exists(lineId)
    }

    override suspend fun reorder(lineId: String, direction: Int) {
        localDataSource.reorder(lineId, direction)
    }

}

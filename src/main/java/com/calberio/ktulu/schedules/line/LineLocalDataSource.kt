/*
 * Wraps the SQLDelight line queries: reads run on Dispatchers.IO as flows or suspend calls, while
 * add, delete and reorder go through Dispatchers.databaseWrites. Each line has an `order` column.
 * Add appends at the current row count, delete renumbers the remaining lines from zero, and
 * reorder swaps a line with one neighbour.
 */
package com.calberio.ktulu.schedules.line

import co.touchlab.kermit.Logger
import com.calberio.ktulu.SchedulesDB
import com.calberio.ktulu.SelectAll
import com.calberio.ktulu.schedules.Schedules
import com.calberio.ktulu.schedules.databaseWrites
import com.calberio.ktulu.schedules.model.Line
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class LineLocalDataSource(database: SchedulesDB) {

    private val lineQueries = database.lineQueries
    private val logger = Logger(Logger.config, "LineLocalDataSource")

    // read

    fun all(): Flow<List<SelectAll>> = lineQueries.selectAll().asFlow()
        .flowOn(Dispatchers.IO)
        .mapToList()

    /**
     * True only when the query returns exactly 1. No row (null) gives false.
     */
    suspend fun exists(stopPointId: String): Boolean =
        withContext(Dispatchers.IO) { lineQueries.exists(stopPointId).executeAsOneOrNull() == 1L }

    fun existsAsFlow(stopPointId: String): Flow<Boolean> = lineQueries.exists(stopPointId).asFlow()
        .flowOn(Dispatchers.IO)
        .map { it.executeAsOneOrNull() == 1L }
        .flowOn(Schedules.databaseDispatcher)

    /**
     * Falls back to 0 when the count query returns no row.
     */
    suspend fun count(): Int =
        withContext(Dispatchers.IO) { lineQueries.count().executeAsOneOrNull()?.toInt() ?: 0 }

    // write

    suspend fun add(line: Line) = withContext(Dispatchers.databaseWrites) {
        // `order` is the row count read just before the insert, so with lines ordered 0 to 2 the
        // new line gets 3.
        lineQueries.insert(
            id = line.id,
            name = line.name,
            mode = line.mode.name,
            number = line.number,
            color = line.color,
            textColor = line.textColor,
            imageName = line.imageName,
            commercialModeId = line.commercialMode?.id,
            commercialModeColor = line.commercialMode?.color,
            commercialModeName = line.commercialMode?.name,
            `order` = lineQueries.count().executeAsOne()
        )
    }

    suspend fun delete(lineId: String) {
        withContext(Dispatchers.databaseWrites) {
            runCatching {
                lineQueries.delete(lineId)
                // Renumbers the remaining ids 0, 1, 2 and so on, in the sequence selectAllId
                // returns them, to close the gap left by the removed line. Any failure is logged
                // and not rethrown.
                lineQueries.selectAllId().executeAsList().forEachIndexed { index, id ->
                    lineQueries.updateOrder(index.toLong(), id)
                }
            }.onFailure {
                logger.e(it) { "Error deleting Line" }
            }
        }
    }

    /**
     * Runs on the caller's thread with no dispatcher switch.
     */
    fun deleteAll() = lineQueries.deleteAll()

    /**
     * @param direction the new position relative to the old one
     * e.g. -1 will go up from position "0" to "1" while "+1" will go down
     * */
    suspend fun reorder(id: String, direction: Int) {
        withContext(Dispatchers.databaseWrites) {
            runCatching {
                if (direction == 0) error("direction 0 is ambiguous")
                val lines = lineQueries.selectOrder().executeAsList()
                val currentLine = lines.firstOrNull { it.id == id } ?: error("not found")
                val swapLine = lines.firstOrNull {
                    // A negative direction picks the line whose order is one higher. For example,
                    // order 2 with direction -1 swaps with order 3. Any non-zero size moves the
                    // line by only one place.
                    it.order == if (direction < 0) currentLine.order + 1L else currentLine.order - 1L
                } ?: error("not found")
                val swapLineId = swapLine.id ?: error("not found")
                // Both updates share one transaction so the two orders are exchanged together.
                // Direction 0 or a missing line is logged, not thrown.
                lineQueries.transaction {
                    lineQueries.updateOrder(swapLine.order, id)
                    lineQueries.updateOrder(currentLine.order, swapLineId)
                }
            }.onFailure {
                logger.e(it) { "Error reordering line $id" }
            }
        }
    }
}

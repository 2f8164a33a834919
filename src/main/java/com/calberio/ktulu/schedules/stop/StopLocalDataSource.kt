/*
 * Keeps favorite stop points in a SQLDelight database as three related tables: stop rows, the line
 * ids served at each stop, and an ordering table with one position per parent stop area. Adding a
 * stop creates an ordering row for a new area at the end. Removing the last stop of an area drops
 * that ordering row, and the remaining positions are then renumbered from 0 with no gaps. Reads
 * run on Dispatchers.IO and writes on Dispatchers.databaseWrites, and multi-statement changes are
 * grouped in transactions. The two reordering methods work by swapping position values between two
 * areas.
 */
package com.calberio.ktulu.schedules.stop

import co.touchlab.kermit.Logger
import com.calberio.ktulu.SchedulesDB
import com.calberio.ktulu.SelectAllPointsRelatedToStopPoint
import com.calberio.ktulu.SelectStopAreasAndPointsInOrder
import com.calberio.ktulu.schedules.databaseWrites
import com.calberio.ktulu.schedules.model.place.StopPoint
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Positions belong to stop areas, not to single stop points, so every stop point in an area shares
 * its area's place in the favorites order.
 */
class StopLocalDataSource(private val database: SchedulesDB) {
    private val stopQueries = database.stopQueries
    private val stopLinesQueries = database.stopLinesQueries
    private val stopOrderingQueries = database.stopAreaOrderingQueries

    /** Renumbers the ordering from 0 upwards so that there are no gaps */
    private suspend fun ensureThereAreNoGapsInFavoriteOrder() = withContext(Dispatchers.databaseWrites) {
        // The read and all updates share one transaction, so each row's new position comes from
        // one consistent snapshot; for example, positions 1, 3 and 4 become 0, 1 and 2, keeping
        // their relative order.
        database.transaction {
            stopOrderingQueries.selectAll()
                .executeAsList()
                .sortedBy { it.order }
                .forEachIndexed { index, stopArea ->
                    stopOrderingQueries.updateOrder(index.toLong(), stopArea.stop_area_id)
                }
        }
    }

    /**
     * Only new line ids are appended to a stop that already exists. For a new stop, its area gets
     * an ordering row if it lacks one, then the stop row and its line rows are written.
     */
    suspend fun add(stopPoint: StopPoint, lineIds: List<String>) {
        // since we search by StopLine stopPoint.id, using the check on the row will assert similar data
        val firstStopLine = withContext(Dispatchers.IO) { stopLinesQueries.selectLinesWithStopPointId(stopPoint.id).executeAsList() }
        // A stop counts as existing when it has at least one line row. The early return skips the
        // ordering step and the stop insert.
        if (firstStopLine.isNotEmpty()) {
            appendLines(stopPoint.id, lineIds)
            return
        }

        // order
        withContext(Dispatchers.IO) {
            // add if they dont exist
            if (stopOrderingQueries.exists(stopPoint.parentStopAreaId).executeAsOneOrNull() != 1L) {
                withContext(Dispatchers.databaseWrites) {
                    // The new area goes one past the highest position: with positions 0, 1 and 2
                    // it gets 3. When no row or a null MAX comes back, the base is 0, so the very
                    // first area gets 1.
                    val max = stopOrderingQueries.selectMaxOrder().executeAsOneOrNull()?.MAX ?: 0L
                    stopOrderingQueries.insert(stopPoint.parentStopAreaId, max + 1)
                }
            }
        }

        withContext(Dispatchers.databaseWrites) {
            stopQueries.transaction {
                // The log runs only once the transaction has committed, not when it rolls back.
                afterCommit {
                    Logger.d { "Transaction complete: stopPoint inserted" }
                }
                stopQueries.insert(
                    id = stopPoint.id,
                    name = stopPoint.name,
                    stop_area_id = stopPoint.parentStopAreaId
                )
                // Each id in lineIds is inserted exactly as given, inside the same transaction as
                // the stop row.
                lineIds.forEach {
                    stopLinesQueries.insert(
                        stop_id = stopPoint.id,
                        line_id = it
                    )
                }
            }
        }
    }

    fun allAsStopAreaGroups(): Flow<List<SelectStopAreasAndPointsInOrder>> {
        // The flow emits again whenever the tables behind the query are notified of changes, and
        // mapToList turns each emission into the current list of rows.
        return stopOrderingQueries.selectStopAreasAndPointsInOrder().asFlow().flowOn(Dispatchers.IO).mapToList()
    }

    /** Append this list and ignore lines that are already stored. */
    suspend fun appendLines(stopPointId: String, lineIds: List<String>) {
        val existing = withContext(Dispatchers.IO) { stopLinesQueries.selectLinesWithStopPointId(stopPointId).executeAsList() }

        // minus removes every id that is already stored; for example, [a, b, c] minus stored [b]
        // leaves [a, c]. The remaining inserts are not wrapped in a transaction.
        val toCreate = lineIds.minus(existing)
        withContext(Dispatchers.databaseWrites) {
            toCreate.forEach { lineId ->
                stopLinesQueries.insert(stopPointId, lineId)
            }
        }
    }

    suspend fun count(): Int = withContext(Dispatchers.IO) {
        // A missing count row is reported as 0.
        stopQueries.count().executeAsOneOrNull()?.toInt() ?: 0
    }

    /**
     * Deletes the lines of the stop point and the stop point itself in one transaction,
     * logging a failure of either step.
     */
    suspend fun delete(stopPointId: String) {
        // Each step has its own try, so a failed line deletion does not stop the stop row from
        // being deleted. Errors are logged and not rethrown. The area ordering is left untouched
        // here.
        withContext(Dispatchers.databaseWrites) {
            stopQueries.transaction {
                try {
                    stopLinesQueries.delete(
                        stop_id = stopPointId
                    )
                } catch (t: Throwable) {
                    Logger.e(t) { "Error deleting StopLines" }
                }
                try {
                    stopQueries.delete(
                        stopPointId
                    )
                } catch (t: Throwable) {
                    Logger.e(t) { "Error deleting StopPoint" }
                }
            }
        }
    }

    /**
     * Deletes the stop point rows together with their lines and area ordering.
     */
    fun deleteAll() {
        // Walks every ordered area, removing the line rows of its stops and then the area's
        // ordering row. Finally it clears all stop rows. This method is not suspending and runs on
        // the caller's thread.
        database.transaction {
            stopOrderingQueries.selectAll().executeAsList().forEach { area ->
                stopQueries.selectByStopArea(area.stop_area_id).executeAsList().forEach { point ->
                    stopLinesQueries.delete(stop_id = point.id)
                }
                stopOrderingQueries.delete(area.stop_area_id)
            }
            stopQueries.deleteAll()
        }
    }

    suspend fun deleteWithStopArea(stopPointId: String) {
        // An unknown stop point makes this a no-op.
        val stoppoint = get(stopPointId) ?: return
        withContext(Dispatchers.databaseWrites) {
            // The area's ordering row goes first. Then each stop in the area is removed through
            // delete(id), each in its own transaction. Last, the positions are renumbered to close
            // the gap.
            stopOrderingQueries.delete(stoppoint.stop_area_id)
        }
        val all = withContext(Dispatchers.IO) {
            stopQueries.selectByStopArea(stoppoint.stop_area_id).executeAsList()
        }
        withContext(Dispatchers.databaseWrites) {
            for (point in all) {
                delete(point.id)
            }
        }
        ensureThereAreNoGapsInFavoriteOrder()
    }

    /** Delete a line of a stop point. Removes the stop point and its area ordering as well when nothing is left */
    suspend fun delete(stopPointId: String, lineId: String, stopAreaId: String) {
        // All checks and deletes share one transaction. Any failure is swallowed, and the
        // renumbering below still runs afterwards.
        withContext(Dispatchers.databaseWrites) {
            try {
                database.transaction {
                    stopLinesQueries.deleteWithLine(stopPointId, lineId)

                    // when its last line has been removed, the stop point is removed
                    val stopLines = stopLinesQueries.selectLinesWithStopPointId(stopPointId).executeAsList()
                    // The stop row is removed only when no line rows remain for it.
                    if (stopLines.isEmpty()) {
                        stopQueries.delete(stopPointId)
                    }

                    // when nothing is in the station group, remove from the ordering
                    val stops = stopQueries.selectByStopArea(stopAreaId).executeAsList()
                    // The ordering row goes only when the area has no stops left. This check runs
                    // after the possible stop deletion above, so removing an area's last line can
                    // empty the area in the same pass.
                    if (stops.isEmpty()) {
                        stopOrderingQueries.delete(stopAreaId)
                    }
                }
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
        // This closes any gap left by a removed ordering row; for example, 0, 2 becomes 0, 1.
        ensureThereAreNoGapsInFavoriteOrder()
    }
    suspend fun get(stopPointId: String) = withContext(Dispatchers.IO) {
        stopQueries.selectById(stopPointId).executeAsOneOrNull()
    }

    fun linesForStop(stopPoint: String): Query<String> {
        return stopLinesQueries.selectLinesWithStopPointId(stopPoint)
    }

    /** List the points related to the given StopPoint. */
    suspend fun relatedStopPointsInAreaFor(stopPointId: String): List<SelectAllPointsRelatedToStopPoint> = withContext(Dispatchers.IO) {
        stopOrderingQueries.selectAllPointsRelatedToStopPoint(stopPointId).executeAsList()
    }

    // a negative direction swaps with the next order, a positive one with the previous order
    // direction zero is never ok
    suspend fun reorder(id: String, direction: Int) {
        // With the stop's area at position 2, a direction of -1 swaps it with the area at 3 and +1
        // swaps it with the area at 1. At either end of the list no area holds the neighbour
        // position, so the checkNotNull fails, the error is logged and nothing changes.
        try {
            return withContext(Dispatchers.databaseWrites) {
                // Zero fails the check, which is caught and logged below.
                check(direction != 0) { "direction 0 is ambiguous" }
                val stop1 = checkNotNull(stopQueries.selectById(id).executeAsOneOrNull()) { "no such stoppoint" }
                val all = stopOrderingQueries.selectAll().executeAsList()

                val stopArea1 = checkNotNull(all.firstOrNull { it.stop_area_id == stop1.stop_area_id }) { "not found" }
                val order1 = stopArea1.order

                val order2 = if (direction < 0) {
                    order1 + 1
                } else {
                    order1 - 1
                }

                val id2 = checkNotNull(all.firstOrNull { it.order == order2 }?.stop_area_id) { "not found" }

                // Both updates run in one transaction so that the two areas exchange positions
                // together.
                database.transaction {
                    stopOrderingQueries.updateOrder(order2, stop1.stop_area_id)
                    stopOrderingQueries.updateOrder(order1, id2)
                }
            }
        } catch (t: Throwable) {
            Logger.e(t) { "Error reordering stop $id" }
        }
    }

    /** Moves the stop area to the desired order, swapping with the one that held it */
    suspend fun setOrderAndSwap(id: String, desiredOrder: Long) {
        // With A at 0 and B at 2, asking for 2 for A gives A 2 and B 0. When no area holds the
        // desired position, only id moves, and the renumbering then compacts the list; for
        // example, A 0 and B 1 with A set to 5 ends as B 0 and A 1.
        try {
            withContext(Dispatchers.IO) {
                val all = stopOrderingQueries.selectAll().executeAsList()

                val stopArea1 = (all.firstOrNull { it.stop_area_id == id })
                val stopArea2 = all.firstOrNull { it.order == desiredOrder }

                database.transaction {
                    stopOrderingQueries.updateOrder(desiredOrder, id)
                    if (stopArea1 != null && stopArea2 != null) {
                        stopOrderingQueries.updateOrder(stopArea1.order, stopArea2.stop_area_id)
                    }
                }
                ensureThereAreNoGapsInFavoriteOrder()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // failures are logged
            Logger.e(e) { "Error setting order of stop area $id" }
        }
    }

    /** List of all pairs stopAreaId to order */
    suspend fun stopAreasOrder(): List<Pair<String, Long>> {
        // The pairs keep the row order returned by selectAll and are not sorted here.
        return withContext(Dispatchers.IO) {
            stopOrderingQueries.selectAll().executeAsList().map {
                it.stop_area_id to it.order
            }
        }
    }
}

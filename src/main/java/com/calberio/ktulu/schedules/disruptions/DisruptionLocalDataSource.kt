/*
 * Stores the ids of seen disruptions, each with an end time, through the seenDisruptionsQueries of
 * the SQLDelight database. Reads are exposed as a Flow that re-emits the id list when the query's
 * data changes. Inserts run on the databaseWrites dispatcher and report failure through Result.
 */
package com.calberio.ktulu.schedules.disruptions

import com.calberio.ktulu.SchedulesDB
import com.calberio.ktulu.schedules.databaseWrites
import com.calberio.ktulu.schedules.model.Disruption
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DisruptionLocalDataSource(database: SchedulesDB) {

    private val queries = database.seenDisruptionsQueries
    private val disruptions = MutableStateFlow(emptyMap<String, Disruption>())

    fun cleanupSeenDisruptions() {
        // Date().time is epoch milliseconds, so the cleanup query receives the current time in
        // that unit.
        val now = Date().time
        queries.cleanup(now)
    }

    fun getAllSeenAsFlow(): Flow<List<String>> {
        return queries.getSeenDisruptionIds()
            .asFlow()
            .flowOn(Dispatchers.IO)
            .mapToList()
            .map { it.map { disruption -> disruption.disruption_id } }
    }

    suspend fun markDisruptionAsSeen(id: String, endsAt: Long): Result<Unit> =
        withContext(Dispatchers.databaseWrites) {
            // Any exception from the insert comes back as a failed Result instead of propagating.
            runCatching {
                queries.insert(id, endsAt)
            }
        }
}

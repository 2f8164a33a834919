/*
 * Tracks which transport disruptions are active and which ones the user has already seen, so that
 * only unseen ones are exposed. Active disruption ids are held only in memory, and each call to
 * writeActiveDisruptions replaces them. Seen ids are stored in the database together with the time
 * each disruption ends, which lets clearDisruptionsBefore remove old records.
 * getActiveDisruptionsForLines combines the two sources, so a new write or a newly stored seen
 * record produces a fresh filtered list.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.repository.core.data.transport.TransportDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.util.Date

class LocalDisruptionDataSource(
    private val database: TransportDatabase,
    private val disruptionDao: DisruptionDao,
) {

    /**
     * Lines disruption id list
     */
    private val disruptionsCache = MutableStateFlow(emptyList<DisruptionLinkId>())

    // Disruptions ---------------------------------------------------------------------------------

    suspend fun clearDisruptionsBefore(before: Long) =
        withContext(Dispatchers.IO) {
            disruptionDao.clearDisruptionsBefore(before)
        }

    /**
     * combine emits only after both flows have emitted, and on each later change of either. For
     * example, a cache of [a, b] and seen ids of [b] yield [a].
     */
    fun getActiveDisruptionsForLines(): Flow<List<DisruptionLinkId>> =
        disruptionsCache.combine(getSeenDisruptionIds()) { disruptions, seenIds ->
            disruptions.filter { disruption -> !seenIds.contains(disruption.id) }
        }.flowOn(Dispatchers.IO)

    fun getSeenDisruptionIds(): Flow<List<String>> =
        disruptionDao.getSeenDisruptionIds().flowOn(Dispatchers.IO)

    /**
     * Mark disruption as seen
     * @param disruptionId The id of the disruption to mark as seen
     * @param disruptionEndsAt The date when disruption ends
     */
    suspend fun markDisruptionAsSeen(disruptionId: String, disruptionEndsAt: Date) =
        withContext(Dispatchers.IO) {
            // The end time is stored as epoch milliseconds through Date.time, matching the Long
            // column in SeenDisruption.
            disruptionDao.markDisruptionAsSeen(SeenDisruption(disruptionId, disruptionEndsAt.time))
        }

    fun writeActiveDisruptions(disruptions: List<Disruption>) {
        // Duplicate ids keep their first occurrence. The list is replaced rather than merged, so
        // disruptions missing from the new list stop being reported.
        disruptionsCache.value = disruptions.distinctBy { it.id }.map { DisruptionLinkId(it.id) }
    }

    /**
     * Batch for multiple ids
     */
    suspend fun markDisruptionAsSeen(disruptions: Map<String, Date>) = withContext(Dispatchers.IO) {
        // All rows are written in one transaction. An empty map writes nothing.
        database.runInTransaction {
            disruptions.forEach { (id, expiresOn) ->
                disruptionDao.markDisruptionAsSeen(SeenDisruption(id, expiresOn.time))
            }
        }
    }
}

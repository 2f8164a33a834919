/*
 * Stores seen disruptions, deletes those before a cutoff, and streams the seen ids reactively.
 */
package com.calberio.repository.core.data.transport.disruptions

import kotlinx.coroutines.flow.Flow

interface DisruptionDao {

    fun markDisruptionAsSeen(seenDisruption: SeenDisruption)

    fun clearDisruptionsBefore(before: Long)

    fun getSeenDisruptionIds(): Flow<List<String>>
}

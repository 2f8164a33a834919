package com.calberio.ktulu.schedules.disruptions

import com.dropbox.android.external.store4.Store
import com.calberio.ktulu.schedules.model.Disruption
import kotlinx.coroutines.flow.Flow

interface DisruptionsRepository {

    /**
     * Failures come back inside the Result instead of being thrown.
     */
    fun cleanupUnseenDisruptions(): Result<Unit>

    /**
     * The store that holds the realtime disruptions
     */
    val disruptions: Store<DisruptionCallParameters, Result<List<Disruption>>>

    /**
     * Keyed by SingleDisruptionCall, so the same id fetched with different flags is cached
     * separately.
     */
    val disruption: Store<SingleDisruptionCall, Result<Disruption>>

    /**
     * Will return in the [Flow] the unseen disruptions for the lines in [lineIds].
     *
     * @param lineIds the line ids that'll query the relevant disruptions
     */
    fun unseenDisruptions(lineIds: List<String>): Flow<List<Disruption>>

    /**
     * endsAt is kept together with the id, presumably to bound how long the seen mark applies.
     */
    suspend fun markDisruptionAsSeen(id: String, endsAt: Long)
}

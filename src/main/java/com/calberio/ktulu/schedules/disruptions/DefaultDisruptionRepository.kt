/*
 * Serves disruption data by putting a remote source behind two Store instances and combining it
 * with a local record of seen disruptions. Single-disruption lookups are held in memory for a
 * short time, while filtered lists have no memory cache. Unseen disruptions come from polling the
 * list store every minute for ongoing line disruptions and removing any whose id the local source
 * reports as seen. Each change to the seen set restarts that polling.
 */
package com.calberio.ktulu.schedules.disruptions

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.fresh
import com.calberio.ktulu.schedules.model.Disruption
import com.calberio.ktulu.schedules.response.toDisruption
import com.calberio.ktulu.schedules.response.toDisruptions
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds

class DefaultDisruptionRepository internal constructor(
    private val remoteDataSource: DisruptionRemoteDataSource,
    private val localDataSource: DisruptionLocalDataSource,
) : DisruptionsRepository {

    /**
     * A response without a disruption becomes a failure Result rather than an exception. That
     * failure is then held in memory for 30 seconds like a success. Exceptions thrown by the
     * remote call are not caught here.
     */
    override val disruption: Store<SingleDisruptionCall, Result<Disruption>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { parameters: SingleDisruptionCall ->
                remoteDataSource
                    .disruption(
                        id = parameters.id,
                        filterPastApplicationPattern = parameters.filterPastApplicationPattern,
                        idIsExternal = parameters.idIsExternal
                    )
                    .disruption
                    ?.toDisruption()
                    ?.let { Result.success(it) }
                    ?: Result.failure(NoSuchElementException())
            }
        )
        .cachePolicy(
            MemoryPolicy.builder<SingleDisruptionCall, Result<Disruption>>()
                .setExpireAfterWrite(30.seconds)
                .build()
        )
        .build()

    /**
     * runCatching turns remote or mapping errors into a failure Result. cachePolicy(null) means no
     * results are kept in memory.
     */
    override val disruptions = StoreBuilder
        .from(
            fetcher = Fetcher.of { parameters: DisruptionCallParameters ->
                runCatching {
                    remoteDataSource.disruptionsFor(
                        type = parameters.type?.name,
                        cause = parameters.cause,
                        effect = parameters.effect,
                        status = parameters.status?.name,
                        entityIds = parameters.lineIds,
                        active = parameters.active,
                        maxPriority = parameters.maxPriority,
                        filterPastApplicationPattern = parameters.filterPastApplicationPattern
                    ).toDisruptions()
                }
            }
        )
        .cachePolicy(null)
        .build()

    /**
     * Any exception from the local cleanup is returned as a failure instead of being thrown.
     */
    override fun cleanupUnseenDisruptions(): Result<Unit> =
        runCatching {
            localDataSource.cleanupSeenDisruptions()
        }

    override suspend fun markDisruptionAsSeen(id: String, endsAt: Long) {
        localDataSource.markDisruptionAsSeen(id, endsAt)
    }

    private fun disruptionFlow(lineIds: List<String>): Flow<List<Disruption>> =
        flow {
            // first empty list in case of no line
            if (lineIds.isEmpty()) {
                emit(emptyList())
            }
            while (currentCoroutineContext().isActive && lineIds.isNotEmpty()) {
                // fresh skips any cached value, so each round makes a remote request. A failed
                // fetch emits nothing, and the loop still waits and tries again.
                disruptions.fresh(
                    DisruptionCallParameters(
                        lineIds = lineIds,
                        type = DisruptionTargetType.LINE,
                        status = DisruptionTargetStatus.ONGOING
                    )
                )
                    .getOrNull()
                    ?.let { emit(it) }

                delay(60.seconds)
            }
        }

    override fun unseenDisruptions(lineIds: List<String>): Flow<List<Disruption>> {
        return localDataSource
            .getAllSeenAsFlow()
            .transformLatest { seen ->
                emitAll(
                    disruptionFlow(lineIds)
                        .map {
                            it.filterNot { disruption ->
                                disruption.id in seen
                            }
                        }
                )
            }
    }
}

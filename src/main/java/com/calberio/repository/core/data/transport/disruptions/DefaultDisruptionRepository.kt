/*
 * Exposes transport disruptions through Store4 stores and direct calls that combine a remote
 * source with a local one. Notifiable disruptions are fetched remotely for the given line ids,
 * written through the local source and read back as link ids. The board area and board line stores
 * only fetch remotely and fall back to empty results when the call fails. Seen-state writes and
 * pruning go straight to the local source.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.getOrNull
import com.calberio.log.Timber
import com.calberio.model.core.data.disruptions.DisruptedArea
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.DisruptionLinkId
import com.calberio.model.core.data.transport.Line
import com.calberio.webservice.core.data.DisruptionResponse
import com.calberio.webservice.core.data.toDisruption
import com.calberio.webservice.core.data.disruptions.toDisruptedAreas
import com.calberio.webservice.core.data.disruptions.toModel
import java.util.Date

class DefaultDisruptionRepository(
    private val localDataSource: LocalDisruptionDataSource,
    private val remoteDataSource: RemoteDisruptionDataSource
) : DisruptionRepository {

    /**
     * Each emission of the local seen-id flow becomes a store value; with no source of truth, the
     * values live only in the store's memory.
     */
    private val seenDisruptions = StoreBuilder.from<Unit, List<String>>(
        fetcher = Fetcher.ofFlow {
            localDataSource.getSeenDisruptionIds()
        }
    ).build()

    /**
     * Fetched disruptions go through the writer and callers observe the reader, so the outputs are
     * link ids. Neither the reader nor the writer uses the key, so every key reads the same stored
     * set. A null response yields an empty list, which is still written.
     */
    private val activeNotifiableDisruptions = StoreBuilder.from<List<String>, List<Disruption>, List<DisruptionLinkId>>(
        fetcher =
        Fetcher.of { coreLineIds ->
            remoteDataSource.getDisruptionsForLines(coreLineIds)?.toModel()?.lines?.flatMap { it.currentDisruptions }
                ?: emptyList()
        },
        sourceOfTruth =
        SourceOfTruth.of(
            reader = { localDataSource.getActiveDisruptionsForLines() },
            writer = { _, disruptions -> localDataSource.writeActiveDisruptions(disruptions) }
        )
    ).build()

    private val boardLinesDisruptions = StoreBuilder.from<Unit, Pair<List<Disruption>, List<Disruption>>>(
        fetcher = Fetcher.of {
            // getOrNull turns a failed call into null, which ends as a pair of empty lists.
            remoteDataSource.getBoardLinesDisruptions().getOrNull()?.let { response ->
                val disruptionsList = response.disruptions.mapNotNull {
                    runCatchingAndLogErrors(DisruptionResponse::class.simpleName ?: "Unknown", it) {
                        it.toDisruption()
                    }
                }

                // A repeated id keeps the last parsed disruption.
                val disruptionsMap = buildMap {
                    disruptionsList.forEach { disruption ->
                        put(disruption.id, disruption)
                    }
                }

                // Ids not found in the map, including ones whose parsing failed, are skipped, and
                // an id listed by two lines appears twice.
                val currentDisruptions = response.lines.flatMap { it.disruptions?.currents?.mapNotNull { current -> current.id } ?: emptyList() }
                    .mapNotNull { disruptionId -> disruptionsMap[disruptionId] }

                val futureDisruptions = response.lines.flatMap {
                    it.disruptions?.groupedFutures?.flatMap { future ->
                        future.disruptionLinks.mapNotNull { future -> future.id }
                    } ?: emptyList()
                }.mapNotNull { disruptionId -> disruptionsMap[disruptionId] }

                currentDisruptions to futureDisruptions
            } ?: emptyList<Disruption>() to emptyList()
        }
    ).build()

    private val boardAreasDisruptions = StoreBuilder.from<Unit, List<DisruptedArea>>(
        fetcher = Fetcher.of {
            remoteDataSource.getBoardAreasDisruptions().getOrNull()?.toDisruptedAreas() ?: emptyList()
        }
    ).build()

    override suspend fun clearDisruptionsBefore(before: Long) {
        localDataSource.clearDisruptionsBefore(before)
    }

    override fun getActiveNotifiableDisruptions(): Store<List<String>, List<DisruptionLinkId>> = activeNotifiableDisruptions

    override fun getBoardAreasDisruptions(): Store<Unit, List<DisruptedArea>> = boardAreasDisruptions

    override suspend fun getLinesDisruption(lineIds: List<String>): List<Line> {
        val timeSortedLinesDisruptions = remoteDataSource.getLinesDisruption(lineIds)?.toModel()?.lines ?: emptyList()

        // Lines attached to entries are returned when any exists; otherwise the lines of current
        // disruptions are collected and deduplicated by id, so disruptions on L1, L2 and L2 give
        // [L1, L2].
        return timeSortedLinesDisruptions.mapNotNull { timeSortedLineDisruption ->
            timeSortedLineDisruption.line
        }.ifEmpty {
            timeSortedLinesDisruptions.flatMap { timeSortedLineDisruption ->
                timeSortedLineDisruption.currentDisruptions
                    .flatMap { it.lines }
            }.distinctBy { it.id }
        }
    }

    override suspend fun markDisruptionAsSeen(id: String, endsAt: Date) {
        localDataSource.markDisruptionAsSeen(id, endsAt)
    }

    override suspend fun markDisruptionsAsAseen(disruptions: List<Pair<String, Date>>) {
        // When an id repeats, toMap keeps its last date.
        localDataSource.markDisruptionAsSeen(disruptions.toMap())
    }
}

/**
 * The block's value, or null when it throws; the failure is logged as a parse error of item.
 */
private inline fun <R> runCatchingAndLogErrors(name: String, item: Any?, block: () -> R): R? =
    try {
        block()
    } catch (e: Exception) {
        // Only Exception is caught, so Errors still propagate.
        Timber.parser(name, item, e)
        null
    }

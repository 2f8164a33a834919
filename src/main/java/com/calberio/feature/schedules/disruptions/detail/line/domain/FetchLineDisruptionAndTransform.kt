/*
 * Loads one line's disruptions and writes them, together with the line and the lines those
 * disruptions impact, into a shared MutableStateFlow. The invoke operator first reads the state's
 * active view to choose ongoing or coming disruptions. It then turns them into DisruptionEntry
 * rows and fetches impacted lines missing from displayedLines. Only after those requests finish
 * does it start collecting the line stream. Each emission rewrites the line, loading, error and
 * row fields, while a stream failure clears the line and rows and sets error.
 */
package com.calberio.feature.schedules.disruptions.detail.line.domain

import com.calberio.ktulu.schedules.model.Disruption
import com.soywiz.klock.DateTime
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.get
import com.calberio.feature.schedules.disruptions.R
import com.calberio.feature.schedules.disruptions.data.CurrentBoardView
import com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailState
import com.calberio.feature.schedules.disruptions.detail.line.DisruptionLineDetailState.DisruptionEntry
import com.calberio.ktulu.schedules.disruptions.DisruptionCallParameters
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetStatus
import com.calberio.ktulu.schedules.disruptions.DisruptionTargetType
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.model.DisruptionImpactedEntity
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.soywiz.klock.DateTimeSpan
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.weekOfYear0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Only the first application pattern is read; the result is null when there is no pattern or no
 * period start.
 */
private fun Disruption.appliesNextTimeAt(): DateTime? =
    applicationPatterns
        .firstOrNull()
        ?.period
        ?.start

class FetchLineDisruptionAndTransform(
    private val disruptionRepository: DisruptionsRepository,
    private val lineRepository: FavoriteLineRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val lineStoreRepository: LineStoreRepository,
) {

    /**
     * Returns only lines whose ids are absent from lineIdsWeHave. Failed requests are logged and
     * dropped, so the result can be shorter than the missing ids.
     */
    private suspend fun requestLines(
        lineIds: List<String>,
        lineIdsWeHave: List<String>
    ): List<LineWithDirection> {
        val deferredLinesResult = mutableListOf<Deferred<Result<LineWithDirection>>>()
        val lineIdsWeDontHave = lineIds.filter {
            !lineIdsWeHave.contains(it)
        }
        /*
         Impacted lines we don't know yet are requested in parallel,
         then all the responses are awaited
         */
        coroutineScope {
            // coroutineScope returns only after every async child completes, so awaitAll below
            // sees finished results. An exception thrown by a child cancels the others and leaves
            // this function.
            lineIdsWeDontHave.forEach { lineId ->
                deferredLinesResult.add(
                    async { lineStoreRepository.line.get(lineId) }
                )
            }
        }
        return deferredLinesResult.awaitAll().mapNotNull {
            it.onFailure {
                Timber.w(it, "Error while fetching line")
            }.getOrNull()
        }.filter {
            // Filters again on each fetched line's own id, not the requested id.
            !lineIdsWeHave.contains(it.id)
        }
    }

    /**
     * Suspends until disruptions and missing lines are fetched, then launches collection and
     * returns. The launched job keeps the context of scope, but the caller's Job replaces the
     * scope's Job, so it is cancelled along with the caller.
     */
    suspend operator fun invoke(
        lineId: String,
        state: MutableStateFlow<DisruptionLineDetailState>,
        scope: CoroutineScope,
    ) {
        // A cached request without refresh serves a stored line without forcing a new fetch.
        // distinctUntilChanged skips repeated identical responses.
        val lineFlow = lineStoreRepository.line.stream(StoreRequest.cached(lineId, refresh = false))
            .distinctUntilChanged()
        // The view is read once, so a later view switch needs another call to take effect.
        val isActiveState = state.value.activeState == CurrentBoardView.Active
        val disruptions = disruptionRepository.disruptions.get(
            DisruptionCallParameters(
                type = DisruptionTargetType.LINE,
                status = if (isActiveState) {
                    DisruptionTargetStatus.ONGOING
                } else {
                    DisruptionTargetStatus.COMING
                },
                lineIds = listOf(lineId),
            )
        ).getOrElse {
            // A failed request becomes an empty list, which shows up as None rows rather than as
            // an error.
            emptyList()
        }

        val remappedDisruptions: List<DisruptionEntry> = if (isActiveState) {
            disruptions.map {
                DisruptionEntry.Single(it)
            }.ifEmpty {
                listOf(DisruptionEntry.None)
            }
        } else {
            // 0: this week, 1: next week, 2: later
            val sortedDisruptions = sortedMapOf(
                0 to mutableListOf<Disruption>(),
                1 to mutableListOf(),
                2 to mutableListOf()
            )
            for (disruption in disruptions) {
                // Weeks are compared as (year, zero-based week) pairs, recomputed for each
                // disruption.
                val thisWeek = DateTimeTz.nowLocal().let { it.yearInt to it.weekOfYear0 }
                val nextWeek =
                    DateTimeTz.nowLocal().plus(DateTimeSpan(weeks = 1)).let { it.yearInt to it.weekOfYear0 }

                // The comparison uses both the year and the week number. A null date and every
                // other week go to "later".
                when (disruption.appliesNextTimeAt()?.let { it.yearInt to it.weekOfYear0 }) {
                    thisWeek -> {
                        sortedDisruptions[0]?.add(disruption)
                    }
                    nextWeek -> {
                        sortedDisruptions[1]?.add(disruption)
                    }
                    else -> {
                        sortedDisruptions[2]?.add(disruption)
                    }
                }
            }

            // sortedMapOf iterates keys 0, 1, 2, so sections always appear in this order: this
            // week, next week, later. For example, two disruptions starting next week give
            // Header(this week), None, Header(next week), Single, Single, Header(later), None.
            sortedDisruptions.map { (k, v) ->
                listOf(
                    DisruptionEntry.Header(
                        stringRes = when (k) {
                            0 -> R.string.schedules_line_detail_disruptions_this_week
                            1 -> R.string.schedules_line_detail_disruptions_next_week
                            else -> R.string.schedules_line_detail_disruptions_later
                        }
                    )
                ) + v.map {
                    DisruptionEntry.Single(it)
                }.ifEmpty {
                    listOf(DisruptionEntry.None)
                }
            }.flatten()
        }

        // Impacted Line ids from all fetched disruptions, deduplicated before the missing ones are
        // requested.
        val neededLines = requestLines(
            disruptions.map { disruption ->
                disruption.impactedEntities
                    .filterIsInstance<DisruptionImpactedEntity.Line>()
                    .map {
                        it.id
                    }
            }.flatten().distinct(),
            lineIdsWeHave = state.value.displayedLines.map {
                it.id
            })

        lineFlow.onEach { response ->
            state.update { current ->
                val timetableLine = response.dataOrNull()?.getOrNull()
                val isLoading = response is StoreResponse.Loading
                val hasNetworkError = response.dataOrNull()?.isFailure ?: false
                current.copy(
                    line = timetableLine,
                    disruptions = remappedDisruptions,
                    disruptionRecap = if (isActiveState) remappedDisruptions else current.disruptionRecap,
                    loading = isLoading,
                    error = hasNetworkError,
                    displayedLines = (current.displayedLines + neededLines).distinctBy { it.id }
                )
            }
        }.catch {
            // Any error from the stream or the update ends collection, leaving the loading flag
            // and displayedLines as they were.
            state.update {
                it.copy(
                    line = null,
                    disruptions = emptyList(),
                    error = true
                )
            }
        }.flowOn(dispatcherProvider.io)
            .launchIn(scope + currentCoroutineContext().job)
    }

}

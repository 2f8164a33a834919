/*
 * Wraps a SchedulesRepository in three Store4 caches, each turning a parameter object into one
 * call on the base repository. Every fetch runs inside runCatching, so an exception from the base
 * repository reaches callers as a Result failure instead of being thrown. Each store's memory
 * policy expires an entry 29 seconds after it is written, so an equal key requested at 10 seconds
 * is answered from memory while one at 30 seconds triggers a new fetch. The stop point store is
 * the interface's override; the other two are private fields.
 */
package com.calberio.ktulu.schedules

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.ktulu.schedules.model.Schedules
import com.calberio.ktulu.schedules.model.SchedulesWithNotes
import com.calberio.ktulu.schedules.model.StopSchedulesWithNotes
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DefaultSchedulesStoreRepository(private val baseRepo: SchedulesRepository) : SchedulesStoreRepository {

    /**
     * The whole parameter object is the cache key, so only requests whose parameters compare equal
     * share an entry.
     */
    override val stopPointNextDepartures: Store<StopPointNextDeparturesParams, Result<StopSchedulesWithNotes<Schedules.StopPoint>>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { params: StopPointNextDeparturesParams ->
                runCatching {
                    // Every parameter field is forwarded by name, so each one shapes the request.
                    baseRepo.stopPointSchedules(
                        stopPointId = params.stopPointId,
                        secondsOffset = params.secondsOffset,
                        days = params.days,
                        includeRealtime = params.includeRealtime,
                        forCurrentExploitationDate = params.forCurrentExploitationDate,
                        includeStopAreaInformation = params.includeStopAreaInformation,
                        direction = params.direction,
                        routeId = params.routeId,
                    )
                }
            }
        )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setExpireAfterWrite(29.toDuration(DurationUnit.SECONDS))
                    .build()
            ).build()

    /**
     * Keyed by the data class LineNextDepartureParams, so equal line, stop point and direction
     * values, including a null direction, reuse one entry.
     */
    private val lineNextDepartures: Store<LineNextDepartureParams, Result<SchedulesWithNotes<Schedules.Line>>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { params: LineNextDepartureParams ->
                runCatching {
                    baseRepo.lineNextDepartures(
                        lineId = params.lineId,
                        stopPointId = params.stopPointId,
                        direction = params.direction,
                    )
                }
            }
        )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setExpireAfterWrite(29.toDuration(DurationUnit.SECONDS))
                    .build()
            ).build()

    /**
     * The favorites list itself is the key: an equal list in the same order reuses the cached
     * result, while a reordered list triggers a new fetch.
     */
    private val nextDepartures: Store<List<FavoriteStop.StopPointLine>, Result<List<Schedules.FavoriteStop>>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { params: List<FavoriteStop.StopPointLine> ->
                runCatching {
                    baseRepo.nextDepartures(params)
                }
            }
        )
            .cachePolicy(
                MemoryPolicy.builder<Any, Any>()
                    .setExpireAfterWrite(29.toDuration(DurationUnit.SECONDS))
                    .build()
            ).build()

}

/*
 * Wraps a remote line data source, turning its raw responses into model types and caching three of
 * the four lookups in Store4 memory caches keyed by line id. Zone information is kept for an hour,
 * and line disruption and feed data for a minute. Stops and real-time vehicles go to the remote
 * source on every call. Each lookup passes an Error result through unchanged and maps only the
 * Success payload, so a remote failure reaches callers as a Result value.
 */
package com.calberio.repository.core.data.line

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.Result.Error
import com.calberio.core.utilities.result.Result.Success
import com.calberio.log.Timber
import com.calberio.model.core.data.tod.TodZone
import com.calberio.model.core.data.transport.Direction
import com.calberio.model.core.data.transport.LineDisruptionInfo
import com.calberio.model.core.data.transport.VehiclesDirection
import com.calberio.webservice.core.data.DirectionResponse
import com.calberio.webservice.core.data.place.toTodZone
import com.calberio.webservice.core.data.toDirection
import com.calberio.webservice.core.data.toLine
import com.calberio.webservice.core.data.toVehiclesJourney
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import m.HashCombiner

class DefaultLineRepository(
    private val remote: LineRemoteDataSource
) : LineRepository {

    /**
     * The fetcher yields a Result, so the Store caches whatever Result comes back, an Error
     * included, until one hour after it was written.
     */
    private val todZoneInfo = StoreBuilder
        .from(
            Fetcher.of { id: String ->
                when (val response = remote.getTodZoneInformation(id)) {
                    is Success -> Success(response.data.toTodZone())
                    is Error -> response
                }
            }
        )
        .cachePolicy(
            MemoryPolicy.builder<String, Result<TodZone>>()
                .setExpireAfterWrite(1.toDuration(DurationUnit.HOURS))
                .build()
        )
        .build()

    /**
     * Feed text is passed straight through with no mapping, and the one-minute expiry means
     * repeated reads within that minute do not call the remote source again.
     */
    private val twitterFeed = StoreBuilder
        .from(Fetcher.of { id: String -> remote.getTwitterFeed(id) })
        .cachePolicy(
            MemoryPolicy.builder<String, Result<String>>()
                .setExpireAfterWrite(1.toDuration(DurationUnit.MINUTES))
                .build()
        )
        .build()

    /**
     * Exposed as a Store rather than a suspend function, so callers choose how to read it; a
     * cached value is reused for one minute after it was written.
     */
    override val line: Store<String, Result<LineDisruptionInfo>> = StoreBuilder
        .from(
            Fetcher.of { id: String ->
                when (val response = remote.getLine(id)) {
                    is Success -> Success(response.data.toLine())
                    is Error -> response
                }
            }
        )
        .cachePolicy(
            MemoryPolicy.builder<String, Result<LineDisruptionInfo>>()
                .setExpireAfterWrite(1.toDuration(DurationUnit.MINUTES))
                .build()
        )
        .build()

    private suspend fun requestLineStops(
        lineId: String
    ): Result<List<Direction>> =
        when (val response = remote.getLineStops(lineId)) {
            is Success -> Success(
                // Directions that fail to map are logged and skipped
                response.data.mapNotNull {
                    // One bad entry does not fail the whole list: if five directions arrive and
                    // one throws while mapping, the Success holds the other four.
                    try {
                        it.toDirection()
                    } catch (e: Exception) {
                        // The class name falls back to "Unknown" because simpleName is nullable.
                        HashCombiner.logMappingError(e, Timber.Forest, DirectionResponse::class.simpleName ?: "Unknown", it)
                        null
                    }
                }
            )
            is Error -> response
        }

    private suspend fun requestRealTimeVehicles(
        lineId: String
    ): Result<List<VehiclesDirection>> = when (val response = remote.getRealTimeVehicles(lineId)) {
        is Success -> {
            // The list always has two entries, outward at index 0 and return at index 1, whatever
            // the response contains.
            Success(
                listOf(
                    response.data.outwardDirection.toVehiclesJourney(
                        VehiclesDirection.DirectionType.OUTWARD
                    ),
                    response.data.returnDirection.toVehiclesJourney(
                        VehiclesDirection.DirectionType.RETURN
                    )
                )
            )
        }
        is Error -> response
    }

    private suspend fun requestTodZoneInformation(
        lineId: String
    ): Result<TodZone> {
        // Goes through the one-hour cache, so a repeat request for the same line id within that
        // hour is served from memory.
        return todZoneInfo.get(lineId)
    }

    override suspend fun getLineStops(lineId: String) = requestLineStops(lineId)

    override suspend fun getRealTimeVehicles(lineId: String) =
        requestRealTimeVehicles(lineId)

    override suspend fun getTodZoneInformation(lineId: String): Result<TodZone> =
        requestTodZoneInformation(lineId)

    /**
     * Returns the same Store instance on every call, and the key a caller passes to it becomes the
     * id given to the remote feed call.
     */
    override fun getTwitterFeed(): Store<String, Result<String>> = twitterFeed
}

package com.calberio.ktulu.schedules.line

import co.touchlab.kermit.Logger
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.ktulu.schedules.model.Line
import com.calberio.ktulu.schedules.model.LineWithDirection
import com.calberio.ktulu.schedules.model.Maps
import com.calberio.ktulu.schedules.response.toDirectionWithStops
import com.calberio.ktulu.schedules.response.toLineListResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * A repository implementation that leverages [LineRemoteDataSource] and provides several [Store] objects
 * to fetch line data, both with and without disruptions, and associated maps.
 *
 * This repository utilizes [StoreBuilder] to abstract data loading, cache management,
 * and data transformation. It primarily manages basic line information, line details including
 * directions, and maps.
 *
 * Usage of [Flow] for stores enables reactive updates and efficient data handling.
 * Error handling is managed using Kotlin's [Result] type within the stores.
 *
 *
 * @param remoteDataSource The data source responsible for fetching raw line data.
 *
 */
public class DefaultLineRepository(
    private val remoteDataSource: LineRemoteDataSource
) : LineStoreRepository {

    // --------------- line --------------- //

    /**
     * Cache for storing [LineWithDirection] objects, keyed by line ID.
     * Uses [MutableStateFlow] to allow for observing changes.
     */
    private val linesCache = MutableStateFlow<Map<String, LineWithDirection>>(mapOf())

    /**
     * A [Store] instance that manages fetching, caching, and providing detailed information
     * about a single line ([LineWithDirection]) with its directions.
     *
     * It uses [remoteDataSource.line] to fetch data and an in-memory [linesCache] for caching.
     * Any raw data from the remote source is transformed using [toDirectionWithStops].
     */
    override val line: Store<String, Result<LineWithDirection>> = StoreBuilder.from(
        fetcher = Fetcher.of { lineId: String ->
            runCatching {
                // Only the first element of the returned value is used; the second is ignored
                // here.
                remoteDataSource
                    .line(lineId)
                    .first
                    .toDirectionWithStops()
            }
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { key ->
                linesCache.map { lines ->
                    lines[key]
                        ?.takeIf { it.directions.isNotEmpty() } // Don't return if directions are expected but empty
                        ?.let { Result.success(it) }
                }
            },
            writer = { key, value ->
                value.onSuccess { line ->
                    linesCache.update {
                        // Adds or replaces just this key, leaving other cached lines in place;
                        // failures are never written, so an error result is not cached.
                        it.plus(key to line)
                    }
                }
            }
        )
    ).build()

    // --------------- lines --------------- //

    /**
     * A [Store] instance that manages fetching, caching, and providing a list of all available
     * lines ([LineWithDirection]). These lines include their directions.
     *
     * It uses [remoteDataSource.lines] for fetching and an in-memory [linesCache] (a map) for caching.
     * The [linesCache] is updated with the list of fetched lines. Raw API responses are transformed
     * using [toDirectionWithStops], and parsing errors are handled gracefully
     * by logging a warning and skipping the problematic item.
     */
    override val lines: Store<Unit, Result<List<LineWithDirection>>> = run {
        StoreBuilder.from(
            fetcher = Fetcher.of { _: Unit ->
                // runCatching turns a failing remote call into Result.failure, which the writer
                // skips, so the cache keeps its previous contents.
                runCatching {
                    // A line that fails to convert is skipped instead of failing the whole list,
                    // so one bad entry still yields the other lines.
                    remoteDataSource.lines().mapNotNull { line ->
                        try {
                            line.toDirectionWithStops()
                        } catch (e: Exception) {
                            // Logged at warning level only; the caller sees a shorter list with no
                            // error.
                            Logger.w(e) { "Failed to parse data" }
                            null
                        }
                    }
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = {
                    linesCache.map {
                        // An empty cache reads as null rather than an empty success, so the store
                        // treats it as a miss and fetches; a successful fetch of zero lines
                        // therefore never serves from cache.
                        it.values.ifEmpty { null }?.let { values ->
                            Result.success(
                                value = values.toList()
                            )
                        }
                    }
                },
                writer = { _: Unit, value: Result<List<LineWithDirection>> ->
                    value.onSuccess { lines ->
                        linesCache.update {
                            // The whole cache is replaced, not merged, so detail entries written
                            // by the single-line store are dropped for any ID missing from this
                            // list, and a later duplicate ID overwrites an earlier one.
                            lines.associateBy {
                                it.id
                            }
                        }
                    }
                }
            )
        ).build()
    }

    // --------------- linesWithoutDirections --------------- //

    /**
     * A [Store] instance that manages fetching a list of all available lines ([Line]) without their
     * directions, but potentially with disruption information.
     *
     * This [Store] does **not** use a cache
     */
    override val linesWithoutDirections: Store<Unit, Result<List<Line>>> = StoreBuilder
        .from(
            fetcher = Fetcher.of { _: Unit ->
                // Only an exception thrown by the remote call becomes a failure here; a failure
                // returned by toLineListResult is passed through unchanged, and getOrElse rewraps
                // the caught exception so both paths give the same Result type.
                runCatching {
                    remoteDataSource
                        .linesWithDisruptions()
                }
                    .map { it.toLineListResult() }
                    .getOrElse { Result.failure(it) }
            }
        )
        .disableCache()
        .build()

    // --------------- lineMaps --------------- //

    /**
     * A [Store] instance that manages fetching, caching, and providing a list of maps ([Maps])
     * associated with a given line ID.
     *
     * It uses [remoteDataSource.maps] for fetching data. The retrieved list of maps are transformed
     * using [toDirectionWithStops].
     * Parsing errors for individual maps are handled gracefully.
     * Note: no [MutableStateFlow] cache backs this store.
     */
    override val lineMaps: Store<String, Result<List<Maps>>> = run {
        StoreBuilder
            .from(
                fetcher = Fetcher.of { line: String ->
                    runCatching {
                        // With no source of truth and default caching, results are kept only in
                        // the store's own memory cache, keyed by line ID.
                        remoteDataSource.maps(line).mapNotNull { json ->
                            try {
                                // Each entry is converted on its own, so a map that fails to parse
                                // is logged and dropped while the rest are returned.
                                json.toDirectionWithStops()
                            } catch (e: Exception) {
                                Logger.w(e) { "Failed to parse data" }
                                null
                            }
                        }
                    }
                }
            )
            .build()
    }
}

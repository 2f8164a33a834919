/*
 * Builds the Schedules module's repositories from one SchedulesDB plus an HttpClient and a
 * "NETWORK_ID" value that Koin supplies through get(). Each repository property is created on
 * first read and then reused, so the Koin lookups happen at that first read rather than when
 * Schedules is constructed. Every local data source shares the single schedulesDatabase, while
 * each remote data source gets its own instance. lineStore() puts the two line repositories
 * together into a store, and the companion exposes one shared dispatcher for database writes.
 */
package com.calberio.ktulu.schedules

import com.calberio.ktulu.SchedulesDB
import com.calberio.ktulu.schedules.disruptions.DefaultDisruptionRepository
import com.calberio.ktulu.schedules.disruptions.DisruptionLocalDataSource
import com.calberio.ktulu.schedules.disruptions.DisruptionRemoteDataSource
import com.calberio.ktulu.schedules.disruptions.DisruptionsRepository
import com.calberio.ktulu.schedules.line.DefaultFavoriteLineRepository
import com.calberio.ktulu.schedules.line.DefaultLineRepository
import com.calberio.ktulu.schedules.line.FavoriteLineRepository
import com.calberio.ktulu.schedules.line.LineAction
import com.calberio.ktulu.schedules.line.LineLocalDataSource
import com.calberio.ktulu.schedules.line.LineRemoteDataSource
import com.calberio.ktulu.schedules.line.LineSideEffect
import com.calberio.ktulu.schedules.line.LineState
import com.calberio.ktulu.schedules.line.LineStore
import com.calberio.ktulu.schedules.line.LineStoreRepository
import com.calberio.ktulu.schedules.search.DefaultSearchRepository
import com.calberio.ktulu.schedules.search.SearchLocalDataSource
import com.calberio.ktulu.schedules.search.SearchRemoteDataSource
import com.calberio.ktulu.schedules.search.SearchRepository
import com.calberio.ktulu.schedules.stop.DefaultStopRepository
import com.calberio.ktulu.schedules.stop.StopLocalDataSource
import com.calberio.ktulu.schedules.stop.StopRepository
import com.calberio.ktulu.shared.CustomKoinComponent
import com.calberio.ktulu.shared.internal.Store

import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * This is the entry point to the Schedules module that interacts with public transportation services.
 *
 * This class holds the repositories used to fetch:
 * - disruption information
 * - schedules
 * - stops and lines
 * - search terms
 */
class Schedules(
    // Database
    private val schedulesDatabase: SchedulesDB,
): CustomKoinComponent() {

    /**
     * The type of the untyped get(named("NETWORK_ID")) is inferred from the
     * SchedulesRemoteDataSource constructor parameter, unlike the explicit get<Int> used by the
     * other repositories.
     */
    val repository: SchedulesRepository by lazy {
        DefaultSchedulesRepository(
            SchedulesRemoteDataSource(get<HttpClient>(), get(named("NETWORK_ID")))
        )
    }

    /**
     * Reading this property forces repository to be built too, so both share one
     * DefaultSchedulesRepository.
     */
    val schedulesStoreRepository: SchedulesStoreRepository by lazy {
        DefaultSchedulesStoreRepository(repository)
    }

    /**
     * Needs only the database, so reading it triggers no Koin lookups.
     */
    val stopRepository: StopRepository by lazy {
        DefaultStopRepository(
            StopLocalDataSource(
                database = schedulesDatabase,
            )
        )
    }

    /**
     * Builds its own LineRemoteDataSource, so it shares no remote instance with
     * lineStoreRepository.
     */
    val lineRepository: FavoriteLineRepository by lazy {
        DefaultFavoriteLineRepository(
            localDataSource = LineLocalDataSource(
                database = schedulesDatabase,
            ),
            remoteDataSource = LineRemoteDataSource(
                httpClient = get<HttpClient>(),
                networkId = get<Int>(named("NETWORK_ID")),
            )
        )
    }

    /**
     * Remote-only, so it never touches schedulesDatabase.
     */
    val lineStoreRepository: LineStoreRepository by lazy {
        DefaultLineRepository(
            remoteDataSource = LineRemoteDataSource(
                httpClient = get<HttpClient>(),
                networkId = get<Int>(named("NETWORK_ID")),
            )
        )
    }

    /**
     * A function rather than a lazy value, so every call returns a new LineStore, while the two
     * repositories it gets are built once and shared across all stores.
     */
    fun lineStore(): Store<LineState, LineAction, LineSideEffect> = LineStore(lineRepository, lineStoreRepository)

    /**
     * Pairs the shared database for local data with a separate remote source for fetching.
     */
    val disruptionRepository: DisruptionsRepository by lazy {
        DefaultDisruptionRepository(
            localDataSource = DisruptionLocalDataSource(
                database = schedulesDatabase,
            ),
            remoteDataSource = DisruptionRemoteDataSource(
                httpClient = get<HttpClient>(),
                networkId = get<Int>(named("NETWORK_ID")),
            )
        )
    }

    /**
     * Local search data goes through the same database instance as lines, stops and disruptions.
     */
    val searchRepository: SearchRepository by lazy {
        DefaultSearchRepository(
            localDataSource = SearchLocalDataSource(
                database = schedulesDatabase
            ),
            remoteDataSource = SearchRemoteDataSource(
                httpClient = get<HttpClient>(),
                networkId = get<Int>(named("NETWORK_ID")),
            )
        )
    }

    /**
     * limitedParallelism(1) gives a view of Dispatchers.IO that runs at most one task at a time,
     * and as a companion value one instance serves the whole process; SchedulesKt exposes it as
     * Dispatchers.databaseWrites.
     */
    companion object {
        /**
         * Coroutine dispatcher that is used to prevent concurrency when writing to the db
         */
        internal val databaseDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    }
}

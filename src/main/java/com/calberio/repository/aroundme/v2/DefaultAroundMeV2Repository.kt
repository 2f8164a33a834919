/*
 * Supplies AroundMe map options and map filter data by combining a remote and a local datasource
 * through Store caches. For map options, the fetcher asks the remote source for the server's
 * configuration, the source of truth writes any returned options into local storage, and readers
 * observe local storage as MapOptions. The rawSubLevel store never fetches and serves filters
 * straight from local storage. The state setters write only to the local datasource.
 */
package com.calberio.repository.aroundme.v2

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.isNone
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.toOption
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.repository.aroundme.v2.database.DbMapFilters
import com.calberio.repository.aroundme.v2.model.AroundMeProximityOptionsDTO
import com.calberio.repository.proximity.data.model.ProximityConfigContext
import kotlin.time.Duration.Companion.minutes

internal class DefaultAroundMeV2Repository(
    private val local: LocalAroundMeV2Datasource,
    private val remote: RemoteAroundMeV2Datasource,
) : AroundMeV2Repository {

    /**
     * The Result from either source becomes an Option, and local.didRefreshOptions runs only when
     * that Option is not None.
     */
    private val mapOptionsFetcher: Fetcher<ProximityConfigContext, Option<AroundMeProximityOptionsDTO>> = Fetcher.of { context: ProximityConfigContext ->
        val result = remote.fetchAroundMeConfiguration(context.serverName)
        // Falls back to the locally stored options when the remote fetch fails
        val option = (if (result is Result.Error) local.loadLocalAroundMeOptions() else result).toOption()
        if (!option.isNone) {
            local.didRefreshOptions()
        }
        option
    }

    /**
     * The reader ignores the key, so every ProximityConfigContext observes the same local options
     * flow. The writer stores only Some values, so a None response leaves the previously stored
     * options as they were.
     */
    private val mapOptionsSourceOfTruth: SourceOfTruth<ProximityConfigContext, Option<AroundMeProximityOptionsDTO>, MapOptions> = SourceOfTruth.of(
        reader = { _ -> local.getCurrentMapOptionsFlow() },
        writer = { _, response ->
            if (response is Option.Some) {
                local.insert(response.data)
            }
        }
    )

    /**
     * Entries held in memory expire 15 minutes after they are written. Later reads then go through
     * the source of truth or the fetcher again.
     */
    override val mapOptions: Store<ProximityConfigContext, MapOptions> = StoreBuilder.from(
        fetcher = mapOptionsFetcher,
        sourceOfTruth = mapOptionsSourceOfTruth
    ).cachePolicy(
        MemoryPolicy.builder<ProximityConfigContext, MapOptions>()
            .setExpireAfterWrite(15.minutes)
            .build()
    ).build()

    /**
     * The fetcher always yields none() and the writer discards it, so this store's data comes only
     * from local.getMapFilter for the given key.
     */
    override val rawSubLevel: Store<String, List<DbMapFilters>> = StoreBuilder.from(
        fetcher = Fetcher.of<String, Option<Unit>> { _ -> none() },
        sourceOfTruth = SourceOfTruth.of(
            reader = { key: String -> local.getMapFilter(key) },
            writer = { _: String, _: Option<Unit> -> }
        )
    ).build()

    /**
     * Each setter passes its arguments straight to the local datasource and does not touch either
     * store.
     */
    override suspend fun setMapFilterState(categoryName: String, state: Boolean) {
        local.setMapFilterState(categoryName, state)
    }

    override suspend fun setMapLayerState(layerName: String, state: Boolean) {
        local.setMapLayerState(layerName, state)
    }

    override suspend fun setMapStyleState(styleName: String, state: Boolean) {
        local.setMapStyleState(styleName, state)
    }

    override suspend fun setOperatorLayerState(operatorId: String, state: Boolean) {
        local.setOperatorLayerState(operatorId, state)
    }

    /**
     * This overload takes a DbMapFilters row instead of a category name.
     */
    override suspend fun setMapFilterState(filter: DbMapFilters, state: Boolean) {
        local.setMapFilterState(filter, state)
    }
}

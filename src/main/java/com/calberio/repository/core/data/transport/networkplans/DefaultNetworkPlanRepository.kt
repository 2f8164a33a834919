/*
 * Fetches network plan lists and plan files from a remote source and keeps them through a local
 * source, using Store4 stores. Both list stores read the same local list. One writes the fetched
 * Result as it is; the other turns a legacy map list into one network PlanInfo. A plan file
 * request first goes through a private byte store that saves the downloaded bytes, and then
 * returns the local file with the same key.
 */
package com.calberio.repository.core.data.transport.networkplans

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.plans.PlanInfo
import java.io.File
import kotlinx.coroutines.flow.flow

internal class DefaultNetworkPlanRepository(
    private val remote: RemoteNetworkPlanDataSource,
    private val local: LocalNetworkPlanDataSource,
) : NetworkPlanRepository {

    override val maps: Store<Unit, Result<List<PlanInfo>>> =
        StoreBuilder.from<Unit, Result<List<PlanInfo>>, Result<List<PlanInfo>>>(
            fetcher =
                Fetcher.of { _: Unit ->
                    remote.getNetworkMaps()
                },
            sourceOfTruth =
                SourceOfTruth.of(
                    reader = { _: Unit -> local.networkMaps },
                    writer = { _, response ->
                        if (response is Result.Success) {
                            // Only a success is written, so a failed fetch leaves the last written
                            // list in place for the reader.
                            local.write(response.data)
                        }
                    },
                    deleteAll = { local.deleteAll() },
                ),
        ).build()

    /**
     * The fetcher returns the raw legacy list, not a Result. For example, three legacy maps become
     * one PlanInfo with source NETWORK holding three Plans.
     */
    override val legacyMaps: Store<Unit, Result<List<PlanInfo>>> =
        StoreBuilder.from<Unit, List<AppNetwork.NetworkMap>, Result<List<PlanInfo>>>(
            fetcher =
                Fetcher.of { _: Unit ->
                    remote.appNetworkManager.network.maps
                },
            sourceOfTruth =
                SourceOfTruth.of(
                    reader = { _: Unit -> local.networkMaps },
                    writer = { _, legacyNetworkMaps ->
                        local.write(
                            listOf(
                                PlanInfo(
                                    source = PlanInfo.Source.NETWORK,
                                    null,
                                    null,
                                    maps =
                                        legacyNetworkMaps.map {
                                            // Only url and name are kept from each legacy map, and
                                            // the name becomes the label.
                                            PlanInfo.Plan(url = it.url, label = it.name)
                                        },
                                ),
                            ),
                        )
                    },
                    deleteAll = { local.deleteAll() },
                ),
        ).build()

    /**
     * With cachePolicy(null) there is no memory cache, so each read goes to the disk reader or the
     * fetcher.
     */
    private val mapByteArrayFetcher: Store<MapFileQuery, Result<ByteArray>> =
        StoreBuilder.from<MapFileQuery, @JvmSuppressWildcards Result<ByteArray>, Result<ByteArray>>(
            fetcher =
                Fetcher.of { query: MapFileQuery ->
                    val response = remote.getPlanBytes(query.plan)
                    // Throwing makes a failed download fail the Store fetch, so no Error value
                    // ever reaches the writer.
                    if (response is Result.Error) throw response.exception
                    response
                },
            sourceOfTruth =
                SourceOfTruth.of(
                    reader = { query: MapFileQuery ->
                        flow {
                            // The lookup key includes lastModifiedAt, so a plan with a new
                            // timestamp finds nothing and is downloaded again.
                            val response = local.loadPlan(query.location, query.plan.url, query.plan.lastModifiedAt)
                            // A null from a Store4 reader counts as no local data, which starts a
                            // remote fetch.
                            emit(
                                if (response is Result.Success) Result.success(response.data.readBytes()) else null,
                            )
                        }
                    },
                    writer = { query: MapFileQuery, response ->
                        if (response is Result.Success) {
                            // Saved under the same location, url and lastModifiedAt that the
                            // reader loads by.
                            local.savePlanBytes(
                                query.location,
                                query.plan.url,
                                query.plan.lastModifiedAt,
                                response.data,
                            )
                        }
                    },
                ),
        ).cachePolicy(null).build()

    override val mapFile: Store<MapFileQuery, Result<File>> =
        StoreBuilder.from<MapFileQuery, Result<File>>(
            fetcher =
                Fetcher.of { query: MapFileQuery ->
                    // Makes sure the plan bytes are stored before handing out the local file
                    mapByteArrayFetcher.get(query)
                    // The value from get is dropped; if the byte store throws, this fetch fails
                    // before a file is returned.
                    Result.success(local.getFileForPlan(query.location, query.plan.url, query.plan.lastModifiedAt))
                },
        ).cachePolicy(null).build()

    override suspend fun deleteAllMapsLocally(location: String) {
        // Files for the location are deleted first, then the file store is cleared.
        local.deleteAllFiles(location)
        mapFile.clearAll()
    }
}

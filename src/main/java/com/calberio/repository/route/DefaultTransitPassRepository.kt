/*
 * Builds a cached Store of transit passes around the remote and local sources. The fetcher calls
 * the remote source with the current network's id and writes each result through the writer into
 * the local source. The store reads that local flow back as its source of truth. Until a first
 * successful fetch has been written, readers get a NoDataException error instead of the
 * placeholder passes.
 */
package com.calberio.repository.route

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.branch
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.route.transitpass.TransitPasses
import com.calberio.sdk.data.commons.NoDataException
import kotlinx.coroutines.flow.map

class DefaultTransitPassRepository(
    private val appNetworkManager: AppNetworkManager,
    private val remote: RemoteTransitPassDataSource,
    private val local: LocalTransitPassDataSource,
) : TransitPassRepository {

    private val passes: Store<Unit, Result<TransitPasses>> =
        StoreBuilder.from(fetcher = Fetcher.of { _: Unit -> remote.fetchPasses(appNetworkManager.network.id) },
            sourceOfTruth = SourceOfTruth.of(
                reader = { _ ->
                    local.getPasses().map {
                        // The flag is checked on every emission, so the initial
                        // TransitPasses(null, null) value maps to an error rather than being
                        // served as real data.
                        if (local.passesInitializedFromRemote) {
                            Result.success(it)
                        } else {
                            Result.Error(NoDataException())
                        }
                    }
                },
                writer = { _, input ->
                    input.branch({
                        // Only success values reach local storage, so a failed fetch leaves
                        // earlier passes in place.
                        local.updatePasses(it)
                    }, {
                        // peu importe l'erreur, on ne la met pas dans le SourceOfTruth
                    })
                },
            )).build()

    override fun getPasses(): Store<Unit, Result<TransitPasses>> {
        return passes
    }
}

/*
 * Builds a Store4 cache of brand service zones keyed by brand id. Its fetcher asks the remote data
 * source for the brand's zones and passes an error result through unchanged. A successful response
 * is mapped into BrandServiceZones using the brands known to the network manager. Either way, the
 * fetcher unwraps the result with getOrThrow. Cached entries stay in memory until they go 15
 * minutes without access.
 */
package com.calberio.repository.core.zones.data

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.zone.BrandServiceZones
import com.calberio.webservice.core.data.zones.toBrandServiceZone

import kotlin.time.Duration.Companion.minutes

public class DefaultZonesRepository(private val remote: ZonesRemoteDataSource, private val appNetworkManager: AppNetworkManager) : ZonesRepository {

    private val zones: Store<String, BrandServiceZones> = StoreBuilder.from(Fetcher.of { brandId: String ->
        with(remote.getZones(brandId)) {
            if (this is Result.Error) {
                this
            } else {
                // Any result that is not an error is cast to success so its data can be read.
                this as Result.Success
                Result.Success(data.toBrandServiceZone(appNetworkManager.network.brands))
            }
        }.getOrThrow()
    })
        .cachePolicy(
            MemoryPolicy.builder<String, BrandServiceZones>()
                .setExpireAfterAccess(15.minutes)
                .build()
        )
        .build()

    /**
     * Returns the same Store instance on every call, so all callers share one cache.
     */
    override fun getZones(): Store<String, BrandServiceZones> = zones
}

/*
 * Builds a Store keyed by network id. Its fetcher downloads banners and converts them, and its
 * writer passes them to the local source. The local source's flow is what readers observe.
 * Dismissal bypasses the store and goes straight to the local source, which also filters out
 * dismissed ids on every write.
 */
package com.calberio.repository.core.data.transport.banners

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Banner
import com.calberio.webservice.core.data.BannerResponse
import com.calberio.webservice.core.data.toBanner

import logging.HashCombiner

class DefaultBannersRepository(
    private val remote: RemoteBannerDataSource,
    private val local: LocalBannerDataSource,
) :
    BannersRepository {

    /**
     * The reader and writer ignore the key. Every network id therefore shares a single in-memory
     * list, and the latest fetch replaces the previous one.
     */
    override val banners: Store<Int, List<Banner>> =
        StoreBuilder.from(
            fetcher = Fetcher.of { networkId: Int ->
                remote.getBanners(networkId)
                    .let { result ->
                        when (result) {
                            is Result.Success -> result.data.banners
                            is Result.Error -> {
                                // A failed request becomes an empty list rather than an error. The
                                // writer then stores that empty list, so currently shown banners
                                // are cleared.
                                Timber.i("Could not acquire banners. (Reason: ${result.localizedMessage})")
                                listOf()
                            }
                        }
                    }.mapNotNull {
                        // Each banner is converted on its own. One malformed item is logged and
                        // dropped instead of failing the whole batch.
                        try {
                            it.toBanner()
                        } catch (e: Exception) {
                            HashCombiner.logMappingError(e, Timber, BannerResponse::class.simpleName ?: "Unknown", it)
                            null
                        }
                    }
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { local.activeBanners },
                writer = { _, banners -> local.insert(banners) },
                deleteAll = { local.clear() },
            )
        ).build()

    override suspend fun dismiss(bannerId: String) {
        local.dismiss(bannerId)
    }
}

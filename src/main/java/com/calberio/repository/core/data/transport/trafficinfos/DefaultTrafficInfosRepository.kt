/*
 * Serves the user's traffic alert subscriptions from a Store that fetches them from the remote
 * source and keeps them in memory for a short time. Updates go straight to the remote source and
 * do not clear that cache.
 */
package com.calberio.repository.core.data.transport.trafficinfos

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription
import kotlin.time.Duration.Companion.seconds

internal class DefaultTrafficInfosRepository(
    private val remote: RemoteTrafficInfosDataSource,
) : TrafficInfosRepository {

    /**
     * The key is Unit, so only one entry is cached. An Error result is a normal returned value, so
     * it is cached just like a Success. Each entry expires five seconds after it is written, so
     * reads within that time reuse the last fetch.
     */
    override val subscriptions: Store<Unit, Result<List<TrafficInfoSubscription.Alert>>> = StoreBuilder
        .from(fetcher = Fetcher.of { _: Unit -> remote.getTrafficInfos() })
        .cachePolicy(
            MemoryPolicy.builder<Unit, Any>()
                .setExpireAfterWrite(5.seconds)
                .build(),
        )
        .build()

    override suspend fun updateSubscriptions(items: List<TrafficInfoSubscription.Alert>): Result<Unit> {
        return remote.updateTrafficInfos(items)
    }
}

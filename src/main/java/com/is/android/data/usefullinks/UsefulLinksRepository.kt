/*
 * Serves useful links through a Store that fetches them from the remote data source and keeps them
 * in memory. The Unit key means there is a single cached list, which is dropped after five minutes
 * without access.
 */
package com.`is`.android.data.usefullinks

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.`is`.android.data.usefullinks.model.UsefulLink
import kotlin.time.Duration.Companion.minutes

class UsefulLinksRepository(private val remoteDataSource: UsefulLinksRemoteDataSource) {

    val allLinks: Store<Unit, List<UsefulLink>> = StoreBuilder.from(
        fetcher = Fetcher.of { _: Unit ->
            val result = remoteDataSource.loadUsefulLink()
            // Errors are logged and replaced by an empty list, so the Store caches and emits an
            // empty result rather than failing.
            if (result is Result.Error) {
                Timber.w(result.exception.cause, result.exception.localizedMessage)
                emptyList<UsefulLink>()
            } else {
                (result as Result.Success).data
            }
        }
    )
        .cachePolicy(
            MemoryPolicy.builder<Unit, List<UsefulLink>>().setExpireAfterAccess(5.minutes).build()
        )
        .build()
}

/*
 * Builds a Store that fetches the news feed from RemoteHomeWidgetsDataSource, converts each
 * response with toModel, and keeps the result in memory.
 */
package com.calberio.repository.core.data.transport.home

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.MemoryPolicy
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.model.core.data.newsfeed.NewsFeed
import com.calberio.webservice.core.data.newsfeed.toModel
import kotlin.time.Duration.Companion.minutes

internal class DefaultHomeWidgetsRepository(private val remote: RemoteHomeWidgetsDataSource) : HomeWidgetsRepository {

    /**
     * The key is Unit, so all callers share one cached list. The memory entry expires three
     * minutes after it is written, and the next read after that fetches again.
     */
    override val newsFeed: Store<Unit, List<NewsFeed>> = StoreBuilder
        .from(Fetcher.of { _: Unit -> remote.getNewsFeed().getOrThrow().map { it.toModel() } })
        .cachePolicy(MemoryPolicy.builder<Unit, List<NewsFeed>>().setExpireAfterWrite(3.minutes).build())
        .build()
}

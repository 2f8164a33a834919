package com.calberio.repository.core.data.transport.home

import com.dropbox.android.external.store4.Store
import com.calberio.model.core.data.newsfeed.NewsFeed

/**
 * Content of the home screen widgets (news feed).
 */
interface HomeWidgetsRepository {
    val newsFeed: Store<Unit, List<NewsFeed>>
}

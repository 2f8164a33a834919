package com.`is`.android.views.user

import com.calberio.core.utilities.result.Result
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder

/**
 * The signed-in user's unread notification count, kept in memory once fetched.
 */
class UserRepository(private val remoteDataSource: UserRemoteDataSource) {

    val notificationCount: Store<Unit, Result<Int>> =
        StoreBuilder.from(Fetcher.of { _: Unit -> remoteDataSource.getUnreadNotificationCount() }).build()
}

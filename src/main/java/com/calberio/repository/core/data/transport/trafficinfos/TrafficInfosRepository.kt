/*
 * Contract for reading traffic alert subscriptions through a Store with no key and for sending an
 * updated list, with each outcome reported as a Result.
 */
package com.calberio.repository.core.data.transport.trafficinfos

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription

interface TrafficInfosRepository {
    val subscriptions: Store<Unit, Result<List<TrafficInfoSubscription.Alert>>>

    suspend fun updateSubscriptions(items: List<TrafficInfoSubscription.Alert>): Result<Unit>
}

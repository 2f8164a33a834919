/*
 * Keeps SUB_NETWORK subscriptions that no SUB_NETWORK entry in the given request list already
 * targets by id.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSubscription

internal class SubNetworkRequestFilter(
        private val requests: List<AlertingRequestBodySubscription>
) : Function1<AlertingSubscription, Boolean> {

    override fun invoke(subscription: AlertingSubscription): Boolean {
        // With a SUB_NETWORK request for id 7, subscription 7 is rejected and 8 passes; a LINE
        // request for 7 excludes nothing, and an empty list lets every SUB_NETWORK subscription
        // pass.
        return subscription.type == AlertingSubscription.Type.SUB_NETWORK && !requests.any {
            it.type == AlertingSubscription.Type.SUB_NETWORK && it.id == subscription.id
        }
    }
}

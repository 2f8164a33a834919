/*
 * Converts a subscription into a request body that asks to delete it as a SUB_NETWORK
 * subscription.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSubscription

private object SubNetworkDeleteMapper : Function1<AlertingSubscription, AlertingRequestBodySubscription> {

    override fun invoke(subscription: AlertingSubscription): AlertingRequestBodySubscription {
        // Only the id comes from the input, so even a LINE subscription with id 5 yields a
        // SUB_NETWORK delete for id 5.
        return AlertingRequestBodySubscription(
                id = subscription.id,
                action = AlertingSubscription.Action.DELETE,
                type = AlertingSubscription.Type.SUB_NETWORK
        )
    }
}

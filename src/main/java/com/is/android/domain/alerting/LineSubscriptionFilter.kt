/*
 * Predicate over alerting subscriptions that returns true exactly when a subscription's type is
 * LINE.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscription

private object LineSubscriptionFilter : Function1<AlertingSubscription, Boolean> {

    override fun invoke(subscription: AlertingSubscription): Boolean {
        return subscription.type == AlertingSubscription.Type.LINE
    }
}

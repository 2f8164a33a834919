/*
 * Maps each subscription to a LINE request body that carries the status given at construction and
 * the matching enable or disable action.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingRequestBodySubscription
import com.calberio.instantbase.model.alerting.AlertingSubscription

internal class ToggleLinesRequestBodyMapper(
        private val status: AlertingSubscription.Status
) : Function1<AlertingSubscription, AlertingRequestBodySubscription> {

    override fun invoke(subscription: AlertingSubscription): AlertingRequestBodySubscription {
        // Any status other than ENABLED yields DISABLE; ENABLED gives ENABLE.
        val action = if (status == AlertingSubscription.Status.ENABLED) AlertingSubscription.Action.ENABLE else AlertingSubscription.Action.DISABLE
        // Type is forced to LINE whatever the input subscription's type is.
        return AlertingRequestBodySubscription(
                id = subscription.id,
                action = action,
                type = AlertingSubscription.Type.LINE,
                status = status
        )
    }
}

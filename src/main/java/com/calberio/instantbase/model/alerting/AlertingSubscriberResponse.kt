/*
 * Holds a subscriber's id, media and subscriptions; subscriptions default to an empty list, not
 * null.
 */
package com.calberio.instantbase.model.alerting

data class AlertingSubscriberResponse(
    val id: String? = null,
    val media: AlertingMedia? = null,
    val subscriptions: List<AlertingSubscription> = emptyList()
)

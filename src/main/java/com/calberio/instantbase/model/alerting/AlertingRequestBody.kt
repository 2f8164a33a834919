/*
 * Pairs optional delivery media with optional subscriptions, and both default to null.
 */
package com.calberio.instantbase.model.alerting

data class AlertingRequestBody(
    private val media: AlertingMedia? = null,
    private val subscriptions: List<AlertingRequestBodySubscription>? = null
)

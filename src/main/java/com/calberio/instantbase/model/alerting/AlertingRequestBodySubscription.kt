/*
 * Holds one subscription entry whose id, action and type can be reassigned after construction and
 * whose status starts ENABLED.
 */
package com.calberio.instantbase.model.alerting

data class AlertingRequestBodySubscription(
    var id: String? = null,
    var action: AlertingSubscription.Action? = null,
    var type: AlertingSubscription.Type? = null,
    private val status: AlertingSubscription.Status = AlertingSubscription.Status.ENABLED,
    val schedules: List<AlertingSchedule>? = null
)

/*
 * Wraps a subscriber list, which is empty when none is given.
 */
package com.`is`.android.domain.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse

data class AlertingSubscribersResponse(
    val subscribers: List<AlertingSubscriberResponse> = emptyList()
)

/*
 * Wraps the subscriber list that alerting subscriber endpoints return, defaulting to an empty
 * list.
 */
package com.`is`.android.domain.alerting

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse

data class SubscriptionResponse(@SerializedName("subscribers") val subscribers: List<AlertingSubscriberResponse> = emptyList())

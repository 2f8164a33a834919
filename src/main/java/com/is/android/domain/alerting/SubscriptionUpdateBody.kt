/*
 * Request body for alerting calls, carrying the media to use plus optional subscriptions, which
 * stay null when not given.
 */
package com.`is`.android.domain.alerting

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.alerting.AlertingMedia

data class SubscriptionUpdateBody(@SerializedName("media") val media: List<AlertingMedia>,
                                  @SerializedName("subscriptions") val subscriptions: List<SubscriptionBody>? = null)

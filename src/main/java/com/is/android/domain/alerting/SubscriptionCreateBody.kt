/*
 * Request body that pairs a media list with optional subscriptions, which Gson leaves out by
 * default when they are null.
 */
package com.`is`.android.domain.alerting

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.alerting.AlertingMedia

data class SubscriptionCreateBody(
    @SerializedName("media") val media: List<AlertingMedia>,
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionBody>? = null
)

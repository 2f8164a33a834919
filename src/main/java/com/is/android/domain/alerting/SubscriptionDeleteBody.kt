/*
 * Delete request body whose JSON key is medias, unlike the create body's media.
 */
package com.`is`.android.domain.alerting

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.alerting.AlertingMedia

data class SubscriptionDeleteBody(
    @SerializedName("medias") val medias: List<AlertingMedia>,
)

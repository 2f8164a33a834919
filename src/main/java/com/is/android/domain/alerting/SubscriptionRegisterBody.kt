/*
 * Register request body that holds a single media under the media key.
 */
package com.`is`.android.domain.alerting

import com.google.gson.annotations.SerializedName
import com.calberio.instantbase.model.alerting.AlertingMedia

data class SubscriptionRegisterBody(
    @SerializedName("media") val media: AlertingMedia,
)

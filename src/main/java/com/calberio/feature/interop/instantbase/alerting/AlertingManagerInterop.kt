/*
 * Declares alerting subscriber calls: one creates a subscriber and returns a String after
 * suspending. The other updates a subscriber with a device token, without suspending.
 */
package com.calberio.feature.interop.instantbase.alerting

import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import retrofit2.Callback

interface AlertingManagerInterop {
    suspend fun createSubscriber(): String
    /**
     * The optional Retrofit Callback receives the AlertingSubscriberResponse. The custom
     * subscriber id and the callback both default to null.
     */
    fun updateSubscriber(
        deviceToken: String,
        customSubscriberId: String? = null,
        callback: Callback<AlertingSubscriberResponse>? = null
    )
}

/*
 * Fetches the messaging token and keeps the stored copy current. It then either loads the existing
 * subscriptions or registers a new subscriber, depending on hasSubscribed, and reports the outcome
 * through optional success and failure lambdas. Both requests use SubscriptionResultCallback, so
 * the caller receives the same response type either way.
 */
package com.`is`.android.domain.alerting

import androidx.core.content.edit
import com.calberio.instantbase.model.alerting.AlertingSubscriberResponse
import com.calberio.log.Timber

internal suspend fun AlertingManager.registerFcmTokenForSubscriptions(
    manager: AlertingManager,
    successCallback: ((AlertingSubscriberResponse) -> Unit)?,
    failureCallback: ((Exception) -> Unit)?
) {
    messaging.getToken().let { token ->
        if (token == null) {
            // A null token logs a warning and is reported through the failure callback.
            val error = NullPointerException("Failed to get token")
            Timber.w(error)
            failureCallback?.invoke(error)
        } else {
            if (token != fcmToken) {
                // commit = true writes the changed token synchronously, before either request is
                // started.
                sharedPreferences.edit(commit = true) {
                    putString("pref_fcm_token", token)
                }
            }
            if (manager.hasSubscribed())
                manager.getSubscriptions(SubscriptionResultCallback(successCallback, failureCallback))
            else
                manager.addSubscriber(token, SubscriptionResultCallback(successCallback, failureCallback))
        }
    }
}

/*
 * Re-registers the subscriber with the current messaging token, storing that token in preferences
 * first when it differs from fcmToken.
 */
package com.`is`.android.domain.alerting

import androidx.core.content.edit
import com.calberio.log.Timber

internal suspend fun AlertingManager.updateSubscriberIfNeededWithToken(
        subscriberManager: AlertingManager,
        callback: UpdateSubscriberIfNeededCallback
) {
    // A null token only logs a warning; the subscriber is not touched and the callback is never
    // invoked.
    messaging.getToken()?.let { token ->
        if (token != fcmToken) {
            // commit = true writes the new token synchronously before the subscriber is re-added.
            sharedPreferences.edit(commit = true) {
                putString("pref_fcm_token", token)
            }
        }
        // Both steps run even when the token is unchanged.
        subscriberManager.deleteLocalSubscriberId()
        subscriberManager.addSubscriber(token, callback)
    } ?: Timber.w(NullPointerException("Failed to get token"))
}

package com.`is`.android.domain.alerting

import androidx.core.content.edit
import com.calberio.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal suspend fun AlertingManager.registerFcmTokenAndAddSubscriber(
    manager: AlertingManager,
    continuation: Continuation<String>
) {
    // When no token is available, the continuation is resumed with an error, so the suspended
    // caller does not keep waiting.
    messaging.getToken().let { token ->
        if (token == null) {
            val error = NullPointerException("Failed to get token")
            Timber.w(error)
            continuation.resumeWithException(error)
        } else {
            // The token is written only when it changed; commit = true makes the write
            // synchronous.
            if (token != fcmToken) {
                sharedPreferences.edit(commit = true) {
                    putString("pref_fcm_token", token)
                }
            }
            manager.addSubscriber(token, CreateSubscriberCallback(continuation))
        }
    }
}

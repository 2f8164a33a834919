package com.`is`.android.domain.alerting

import androidx.core.content.edit
import com.calberio.log.Timber
import kotlin.coroutines.Continuation

internal suspend fun AlertingManager.registerFcmTokenAndAddSubscriber(
    manager: AlertingManager,
    continuation: Continuation<String>
) {
    // When no token is available, nothing resumes the continuation, so the suspended caller keeps
    // waiting.
    messaging.getToken().let { token ->
        if (token == null) {
            Timber.w(NullPointerException("Failed to get token"))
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

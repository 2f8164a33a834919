/*
 * Registers the device's push token with the alerting service for a signed-in user and hands every
 * other case to the default use case. invoke reads the current user once. With no user, the
 * default runs with the given token. Otherwise the token from messaging goes to sendToken.
 * sendToken creates a subscriber when nothing is stored under "pref_fcm_token" and otherwise
 * updates from the stored token, so that preference is the state linking one call to the next.
 */
package com.app.sytral.alerting

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.FirebaseApp
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.instantbase.alerting.AlertingManagerInterop
import com.calberio.log.Timber
import com.calberio.messaging.Messaging
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.infrastructure.fcm.DefaultUpdatePushTokenUseCase
import com.`is`.android.infrastructure.fcm.UpdatePushTokenUseCase
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class SytralUpdatePushTokenUseCase(
    private val user: GetUserUseCase,
    private val default: DefaultUpdatePushTokenUseCase,
    private val messaging: Messaging,
    private val dispatchers: CoroutinesDispatcherProvider,
    private val sharedPreferences: SharedPreferences,
    private val sytralAlerting: AlertingManagerInterop,
) : UpdatePushTokenUseCase {

    /**
     * Takes only the first emission of the user flow, so the caller gets the current user and
     * stops collecting.
     */
    private suspend fun user(): UserInfo.Default? {
        return user.invoke().first()
    }

    private suspend fun sendToken(token: String, user: UserInfo.Default) {
        // Preference access and the alerting calls run on the IO dispatcher.
        withContext(dispatchers.io) {
            val firebaseApp = FirebaseApp.getInstance()
            Timber.d("<FCMTOKEN> %s", token)
            Timber.d("<SENDERID> %s", firebaseApp.options.gcmSenderId)
            // Failures of the alerting calls are caught; a failed first registration leaves the
            // token unstored.
            val storedToken = sharedPreferences.getString("pref_fcm_token", null)
            val result = runCatching {
                if (storedToken == null) {
                    sytralAlerting.createSubscriber()
                } else {
                    sytralAlerting.updateSubscriber(storedToken, token)
                }
            }
            // Written after the alerting calls so the next run updates from this token, even if an
            // update failed; after a failed creation the next run creates the subscriber again.
            if (result.isSuccess || storedToken != null) {
                sharedPreferences.edit { putString("pref_fcm_token", token) }
            }
        }
    }

    override suspend fun invoke(context: Context, token: String?) {
        val user = user()
        if (user == null) {
            default.invoke(context, token)
        } else {
            // The token argument is not used on this path; if messaging yields no token, nothing
            // is sent or stored.
            messaging.getToken()?.let {
                sendToken(it, user)
            }
        }
    }
}

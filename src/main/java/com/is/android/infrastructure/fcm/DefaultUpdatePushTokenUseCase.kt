/*
 * Sends a push token to the backend and caches it locally. `invoke` either uses the supplied token
 * or fetches one from `Messaging`, updating the alerting subscriber and sending it unless
 * `NetworkIds.isStif()`. `sendToken` runs on the IO dispatcher, uploads the token with the
 * Firebase sender ID only when a user is connected, and always saves it to shared preferences.
 */
package com.`is`.android.infrastructure.fcm

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.firebase.FirebaseApp
import com.calberio.log.Timber
import com.calberio.messaging.Messaging
import com.calberio.repository.core.data.fcm.FCMTokenRepository
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.network.NetworkIds

import kotlinx.coroutines.withContext

class DefaultUpdatePushTokenUseCase(
    private val tokenRepository: TokenRepository,
    private val fcmTokenRepository: FCMTokenRepository,
    private val dispatcher: CoroutinesDispatcherProvider,
    private val messaging: Messaging,
    private val sharedPreferences: SharedPreferences
) : UpdatePushTokenUseCase {

    override suspend operator fun invoke(context: Context, token: String?) {
        when {
            // A supplied token skips both the alerting update and the `isStif` check.
            token != null -> sendToken(token)
            else -> {
                // A null token from `getToken` makes the call do nothing.
                messaging.getToken()?.also {
                    if (AlertingCompat.hasSubscribed(context)) {
                        AlertingCompat.updateSubscriber(it)
                    }
                    if (!NetworkIds.isStif()) {
                        sendToken(it)
                    }
                }
            }
        }
    }

    private suspend fun sendToken(token: String) {
        withContext(dispatcher.io) {
            val instance = FirebaseApp.getInstance()
            if (tokenRepository.hasConnectedUser()) {
                Timber.d("<FCMTOKEN> %s", token)
                Timber.d("<SENDERID> %s", instance.options.gcmSenderId)
                // A null sender ID is sent as an empty string.
                fcmTokenRepository.sendFCMToken(token, instance.options.gcmSenderId.orEmpty())
            }
            // Runs even with no connected user, so the cached token is the latest one whether or
            // not it was uploaded.
            sharedPreferences.edit {
                putString("pref_fcm_token", token)
            }
        }
    }
}

/*
 * Sends Firebase Cloud Messaging service events to optional collaborators resolved through Koin.
 * Each of these is null when nothing is registered, so each call is skipped in that case.
 * Lifecycle callbacks and new tokens go to the generic listener. Incoming messages are sent to
 * exactly one handler, chosen by marker keys in the data payload. New tokens are also passed to
 * Airship and Mixpanel.
 */
package com.calberio.messaging.google

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calberio.feature.interop.airship.Airship
import com.calberio.feature.interop.batch.BatchMessage
import com.calberio.feature.interop.mixpanel.Mixpanel
import com.calberio.log.Timber
import com.calberio.messaging.MessagingListener
import org.koin.android.ext.android.injectOrNull

class FcmListenerService : FirebaseMessagingService() {

    /**
     * injectOrNull resolves lazily on first access, so a missing binding gives null rather than a
     * crash.
     */
    private val messagingListener: MessagingListener? by injectOrNull()
    private val airship: Airship? by injectOrNull()
    private val mixpanel: Mixpanel? by injectOrNull()
    private val batch: BatchMessage? by injectOrNull()

    override fun onCreate() {
        super.onCreate()
        this.messagingListener?.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.messagingListener?.onDestroy(this)
    }

    /**
     * Check order decides ties: a payload holding both "com.batch" and "com.urbanairship.metadata"
     * goes only to batch. If the matched SDK is null, the message is dropped and the generic
     * listener never sees it.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d("FcmListenerService onMessageReceived From: ${message.from}")
        Timber.d("Message data : ${message.data}")

        // Hand the message to the SDK whose marker key is present in the data payload
        if (message.data.keys.contains("com.batch")) {
            batch?.processMessage(applicationContext, GoogleRemoteMessage.wrap(message))
        } else if (message.data.keys.contains("com.urbanairship.metadata")) {
            this.airship?.processMessage(applicationContext, GoogleRemoteMessage.wrap(message))
        } else if (message.data.keys.contains("mp_message"))  {
            this.mixpanel?.showPushNotification(applicationContext, message.toIntent())
        } else {
            this.messagingListener?.onMessageReceived(GoogleRemoteMessage.wrap(message))
        }
    }

    /**
     * Batch is not notified of token changes here; only the listener, Airship and Mixpanel receive
     * the token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        this.messagingListener?.onNewToken(token)
        this.airship?.onNewToken(applicationContext, token)
        this.mixpanel?.addToken(token)
    }

}

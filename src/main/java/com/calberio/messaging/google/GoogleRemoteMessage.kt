/*
 * Wraps Firebase RemoteMessage and its Notification behind the app's RemoteMessage interfaces.
 * Each property reads the wrapped object on every access and caches nothing.
 */
package com.calberio.messaging.google

import com.calberio.messaging.RemoteMessage

class GoogleRemoteMessage(private val delegate: com.google.firebase.messaging.RemoteMessage) : RemoteMessage {

    companion object {
        /**
         * The cast throws ClassCastException for any RemoteMessage that is not a
         * GoogleRemoteMessage.
         */
        fun unwrap(remoteMessage: RemoteMessage) = (remoteMessage as GoogleRemoteMessage).delegate
        fun wrap(delegate: com.google.firebase.messaging.RemoteMessage): RemoteMessage = GoogleRemoteMessage(delegate)
    }

    /**
     * Returns the delegate's own map, so callers see the same data Firebase holds.
     */
    override val data: MutableMap<String, String> get() = delegate.data

    override val from: String? get() = delegate.from

    /**
     * Creates a new wrapper on every read; it is null when the message has no notification part.
     */
    override val notification: RemoteMessage.Notification?
        get() = delegate.notification?.let { GoogleNotification.wrap(it) }

    class GoogleNotification(private val delegate: com.google.firebase.messaging.RemoteMessage.Notification) :
        RemoteMessage.Notification {
        override val body: String? get() = delegate.body
        override val title: String? get() = delegate.title

        companion object {
            fun wrap(delegate: com.google.firebase.messaging.RemoteMessage.Notification): RemoteMessage.Notification =
                GoogleNotification(delegate)
        }

    }

}

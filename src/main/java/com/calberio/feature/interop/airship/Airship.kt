package com.calberio.feature.interop.airship

import android.content.Context
import com.calberio.messaging.RemoteMessage

/**
 * The Airship push service, as seen from the app.
 */
interface Airship {
    /**
     * The channel this device is registered under; null before registration.
     */
    val channelId: String?

    fun processMessage(context: Context, message: RemoteMessage)

    fun onNewToken(context: Context, token: String)
}

package com.calberio.core.data.notification

import android.app.NotificationChannel

/**
 * A notification channel that a feature adds to the app's channels.
 */
interface NotificationChannelBuilderInterface {
    fun createChannel(): NotificationChannel
}

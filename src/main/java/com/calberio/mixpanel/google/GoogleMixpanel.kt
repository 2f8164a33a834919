/*
 * Builds and posts a system notification from a push intent, and keeps the last token handed to
 * it. The message extra is required: without it nothing is shown. A missing title falls back to
 * the app's label.
 */
package com.calberio.mixpanel.google

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.calberio.core.data.notification.NotificationChannelManager
import com.calberio.design.R as DesignR
import com.calberio.feature.interop.mixpanel.Mixpanel
import com.calberio.log.Timber

/**
 * Mixpanel pushes over Firebase: the message text ("mp_message", title "mp_title") is shown on the
 * default notification channel and opens the app. The served Mixpanel library no longer sends
 * pushes itself, so the push token is only kept here.
 */
class GoogleMixpanel : Mixpanel {

    /**
     * Only addToken writes it, and each call replaces the previous token.
     */
    var pushToken: String? = null
        private set

    override fun showPushNotification(context: Context, intent: Intent) {
        val message = intent.getStringExtra("mp_message") ?: return
        val channelId = context.getString(NotificationChannelManager.DEFAULT_CHANNEL_ID)
        // Notification channels exist only from Android O, and creating one with an id that is
        // already registered does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(NotificationChannelManager.DEFAULT_CHANNEL_NAME),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // This is null when the package has no launch activity, which leaves the notification
        // without a tap action. Request code 0 with FLAG_UPDATE_CURRENT makes each notification
        // reuse the same pending intent.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(DesignR.drawable.notification_icon)
            .setContentTitle(intent.getStringExtra("mp_title") ?: context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(message)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        try {
            // The id comes from the message text, so a push that repeats the same text replaces
            // the earlier notification instead of adding one.
            NotificationManagerCompat.from(context).notify(message.hashCode(), notification)
        } catch (e: SecurityException) {
            // notifications not allowed
            Timber.w(e)
        }
    }

    override fun addToken(token: String) {
        pushToken = token
    }
}

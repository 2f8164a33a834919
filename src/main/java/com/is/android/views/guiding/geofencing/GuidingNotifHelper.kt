/*
 * Builds the guiding notifications and schedules the alarm that later raises the step-ending
 * alert. When the alarm fires, GuidingNotificationBroadcastReceiver either signals the foreground
 * or calls the same internal sender that sendStepEndingAlertNotification uses. Both paths post
 * under ENDING_STEP_NOTIF, so removeEndingStepNotif clears whichever alert was shown.
 */
package com.`is`.android.views.guiding.geofencing

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.`is`.android.R
import com.`is`.android.helper.TTSHelper
import com.`is`.android.sharedextensions.getCompatColor

/** Helpers related to Foreground service notification **/
class GuidingNotifHelper(
    val context: Context,
    private val deepLink: NavigationDeepLink,
    private val mainActivityClass: Class<out Activity>,
    private val ttsHelper: TTSHelper
) {

    companion object {
        const val FOREGROUND_NOTIF_ID = 55
        const val ENDING_STEP_NOTIF = 56
    }

    // region alarms
    private fun getPendingIntentForStepEndingNotifAlarm(): PendingIntent {
        // A new PendingIntent is built on each call. Because the receiver intent and request code
        // 0 are the same every time, it matches the one the alarm holds, which is what lets cancel
        // find it.
        val intent = Intent(context, GuidingNotificationBroadcastReceiver::class.java)
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    fun cancelAnyAlarmForStepEndingNotification() {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling a PendingIntent that no alarm holds has no effect, so calling this when no
        // alarm is set does nothing.
        am.cancel(getPendingIntentForStepEndingNotifAlarm())
    }

    @SuppressLint("MissingPermission")
    fun setAlarmForStepEndingNotification(triggerAt: Long) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP reads triggerAt as wall-clock epoch milliseconds and wakes the device, and
        // setAndAllowWhileIdle lets the alarm fire during Doze. Setting it again with the matching
        // PendingIntent replaces the earlier alarm rather than adding a second one.
        am.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAt,
            getPendingIntentForStepEndingNotifAlarm()
        )
    }
    // endregion

    fun getForegroundNotification(): Notification {
        // Prefers the package's launcher intent and falls back to mainActivityClass only when the
        // package manager returns none.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName.toString())
            ?: Intent(context, mainActivityClass)

        // The deep link uri becomes the data of whichever intent was chosen above.
        intent.data = deepLink.uri
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(context, "4")
            .setSmallIcon(DesignR.drawable.notification_icon)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setColor(context.getCompatColor(DesignR.color.networkPrimaryColor))
            .setContentTitle(context.getString(CoreR.string.guiding_permanent_notif_title))
            .setContentText(context.getString(CoreR.string.guiding_permanent_notif_text))
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Clears the step-ending alert whether it was posted here or by the broadcast receiver, since
     * both use ENDING_STEP_NOTIF.
     */
    fun removeEndingStepNotif() {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(ENDING_STEP_NOTIF)
    }

    fun sendStepEndingAlertNotification() {
        // Posts the notification first, then reads the same ending-step text aloud through
        // ttsHelper.
        internalSendStepEndingAlertNotification(context)
        ttsHelper.readString(context.getString(CoreR.string.guiding_ending_step_notif_text))
    }
}

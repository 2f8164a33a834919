/*
 * Posts the step-ending alert as a high-priority, auto-cancelling notification that opens the
 * app's launcher activity. As a top-level function it can be called without a GuidingNotifHelper
 * instance, so both the helper and the broadcast receiver post it under the same id.
 */
@file:JvmName("GuidingNotifHelperKt")

package com.`is`.android.views.guiding.geofencing

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.calberio.core.R as CoreR
import com.calberio.design.R as DesignR
import com.`is`.android.sharedextensions.getCompatColor

internal const val GUIDANCE_MAXIMUM_POINTS_IN_SHAPE = 200

/** Send a notification when the user is close to finish the current guiding step */
internal fun internalSendStepEndingAlertNotification(context: Context) {
    // The target is the app's launcher activity, passed to PendingIntent.getActivity.
    val intentToOpenApp = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.packageName)
    // The intent is fixed with FLAG_IMMUTABLE, and FLAG_UPDATE_CURRENT refreshes an existing
    // matching PendingIntent instead of creating a new one.
    val pendingIntent = PendingIntent.getActivity(
        context,
        0,
        intentToOpenApp,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val notification = NotificationCompat.Builder(
        context,
        "4"
    )
        .setSmallIcon(DesignR.drawable.notification_icon)
        .setColor(context.getCompatColor(DesignR.color.networkPrimaryColor))
        .setContentTitle(context.getString(CoreR.string.guiding_ending_step_notif_title))
        .setContentText(context.getString(CoreR.string.guiding_ending_step_notif_text))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .build()

    // Reusing ENDING_STEP_NOTIF replaces an alert already on screen instead of stacking a second
    // one, and lets removeEndingStepNotif cancel it.
    NotificationManagerCompat.from(context).notify(GuidingNotifHelper.ENDING_STEP_NOTIF, notification)
}

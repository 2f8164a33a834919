/*
 * A WorkManager task that posts a favourite-journey reminder notification. Tapping the
 * notification opens the activity answering the package's MAIN action, with the journey UUID from
 * the worker's input data passed as an extra. The notification cancels itself once tapped.
 */
package com.`is`.android.views.roadmapv2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.calberio.core.R
import com.calberio.design.R as DesignR

class ScheduleFavoriteJourneyNotificationWorker(val context: Context, params: WorkerParameters) :
    Worker(context, params) {
    override fun doWork(): Result {
        with(context) {
            val packageName = packageName
            val mainIntent =
                Intent("$packageName.MAIN").apply {
                    // If the target activity is already on top, it receives this intent through
                    // onNewIntent and no new instance is created.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    putExtra(
                        "com.is.android.views.roadmapv2.RoadMapFragment.intent_favorite_journey_uuid",
                        inputData.getString("com.is.android.views.roadmapv2.RoadMapFragment.intent_favorite_journey_uuid")
                    )
                }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every run and
            // replaces its extras, so only the latest journey UUID is delivered.
            val mainPendingIntent =
                PendingIntent.getActivity(
                    this,
                    0,
                    mainIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

            val contentTitle = getString(R.string.favorite_journey_reminder_notification_title)

            val notification =
                NotificationCompat
                    .Builder(this, "FAVORITE_JOURNEY_REMINDER_CHANNEL")
                    .setContentTitle(contentTitle)
                    .setTicker(contentTitle)
                    .setAutoCancel(true)
                    .setSmallIcon(DesignR.drawable.notification_icon)
                    .setColor(getColor(DesignR.color.networkPrimaryColor))
                    .setContentIntent(mainPendingIntent)
                    .build()

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
                JOURNEY_NOTIFICATION_ID,
                notification
            )
        }
        // Reports success without checking the notify call, so WorkManager never retries this
        // work.
        return Result.success()
    }

    companion object {
        /**
         * Every reminder is posted under this single id, so a new reminder replaces one still
         * shown instead of stacking.
         */
        private const val JOURNEY_NOTIFICATION_ID: Int = 1777855
    }
}

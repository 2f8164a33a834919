/*
 * Builds, posts and cancels the single guidance notification for a navigation in progress.
 * NavigationInstructionBuilder takes a NavigationProgress snapshot, and on build turns its current
 * instruction, remaining distance and arrival time into an HTML big-text body, a title and icons.
 * It also adds a tap intent that reopens the given activity on the navigation deep link, and a
 * Stop action aimed at GuidingService. Posting and cancelling both use
 * INSTRUCTIONS_NOTIFICATION_ID, so each new build replaces the earlier notification instead of
 * stacking.
 */
package com.`is`.android.nornetor.domain.feedback.notification

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.Html
import android.text.Spanned

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.calberio.design.R.color
import com.calberio.design.R.drawable
import com.calberio.log.Timber
import com.`is`.android.nornetor.Distances
import com.`is`.android.nornetor.R
import com.`is`.android.nornetor.domain.NavigationDeepLink

import fr.nornetor.core.itinerary.utils.ItineraryInstructionTypeUtils
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils
import fr.nornetor.core.navigation.NavigationProgress

object GuidingNotificationHelper {

    /**
     * The same id is used for notify, cancel, the Stop action's request code and GuidingService's
     * startForeground, so all of them address one notification.
     */
    const val INSTRUCTIONS_NOTIFICATION_ID = 2401

    /**
     * Failures from the notification manager are logged and swallowed, so cancelling never throws
     * to the caller.
     */
    private fun cancelNotification(context: Context) {
        try {
            getNotificationManager(context).cancel(INSTRUCTIONS_NOTIFICATION_ID)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun cancelDirection(context: Context) {
        cancelNotification(context)
    }

    fun getNotificationManager(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    /**
     * state and builder are internal vars, so they can be swapped between builds, and each build
     * reads state as it is at that moment.
     */
    class NavigationInstructionBuilder(
        context: Context,
        internal var state: NavigationProgress,
        channelId: String,
        private val deepLink: NavigationDeepLink,
    ) {

        internal var builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, channelId)

        // Starts true, so build adds the Stop action, and reuseBuilder turns it off. addAction
        // appends, so repeated builds on one builder with this true would add one Stop action per
        // build.
        private var isReusing = true
        var enableSound: Boolean = false

        // Returns the same builder it filled, or null if any step throws (the exception is
        // logged). With skipNotify true nothing is posted, and the caller uses the returned
        // builder itself, as GuidingService does for startForeground.
        fun build(
            context: Context,
            activityIntentClass: Class<out Activity>,
            skipNotify: Boolean = false,
        ): NotificationCompat.Builder? {
            try {
                val manager = getNotificationManager(context)

                val instructionText = ItineraryInstructionUtils.toReadableHtmlString(
                    context,
                    state.currentInstruction,
                )
                // Both values are wrapped in <b> tags, so the text is HTML and only displays
                // correctly after Html.fromHtml below.
                val distanceToDestination =
                    context.getString(R.string.navigation_destination_is_in) + " <b>" +
                        Distances.format(state.distanceToArrival) + "</b>"
                val estimatedTimeOfArrival =
                    context.getString(R.string.navigation_estimated_arrival) + " <b>" +
                        state.estimatedDateOfArrival + "</b>"
                // Body layout is the instruction, a blank line, then the distance sentence and the
                // arrival sentence joined by a period and a space.
                val distanceAndTime: Spanned =
                    Html.fromHtml(
                        "$instructionText<br/><br/>$distanceToDestination. $estimatedTimeOfArrival",
                        Html.FROM_HTML_MODE_COMPACT,
                    )
                val bigTextStyle =
                    NotificationCompat.BigTextStyle().bigText(distanceAndTime)

                // REORDER_TO_FRONT brings an existing instance of the activity forward instead of
                // stacking a new one. The deep link travels as data plus the deepLinkJourneyArgs
                // extra, the key GuidingService also uses.
                val intent = Intent(context, activityIntentClass)
                intent.data = deepLink.uri
                intent.putExtra("deepLinkJourneyArgs", deepLink.extra)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent and replaces its
                // extras on each build, so a tap carries the latest deep link.
                val pendingIntent =
                    PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                    )

                builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, ItineraryInstructionTypeUtils.getResourceDrawable(state.currentInstruction.type)))
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setStyle(bigTextStyle)
                    .setVibrate(null)
                    .setColor(ContextCompat.getColor(context, color.networkPrimaryColor))
                    .setContentIntent(pendingIntent)


                    builder.setSmallIcon(ItineraryInstructionTypeUtils.getResourceDrawableForNotification(state.currentInstruction.type))


                val instructionRoadName = ItineraryInstructionUtils.getRoadName(context, state.currentInstruction)
                val instructionType: String = state.currentInstruction.type
                // Example: a GO_STRAIGHT instruction with a known road name shows that road name
                // as the title. A turn, or a missing road name, shows the formatted distance to
                // the next instruction instead.
                if (!instructionRoadName.isNullOrEmpty() &&
                    (
                        instructionType == "GO_STRAIGHT" ||
                            instructionType == "HEAD_ON" ||
                            instructionType == "LEAVE_AGAINST_ALLOWED_DIRECTION"
                        )
                ) {
                    builder.setContentTitle(instructionRoadName)
                } else {
                    builder.setContentTitle(Distances.format(state.distanceToNextInstruction))
                }

                // The Stop intent reaches GuidingService.onStartCommand as STOP_NAVIGATION, which
                // stops both the navigation and the service. FLAG_ONE_SHOT lets it fire only once.
                if (isReusing) {
                    val stopIntent = Intent(context, GuidingService::class.java)
                    stopIntent.action = GuidingService.Command.STOP_NAVIGATION
                    val pendingStopIntent = PendingIntent.getService(
                        context,
                        INSTRUCTIONS_NOTIFICATION_ID,
                        stopIntent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                    )
                    builder.addAction(drawable.ic_close, context.getString(R.string.navigation_stop), pendingStopIntent)
                }

                // Sound and auto-cancel are set on the built Notification, so they apply only to
                // the copy posted here, not to the returned builder.
                val notification = builder.build()
                if (enableSound) {
                    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
                }
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                if (!skipNotify) {
                    manager.notify(INSTRUCTIONS_NOTIFICATION_ID, notification)
                }
            } catch (e: Exception) {
                Timber.e(e)
                return null
            }

            return builder
        }

        // Replaces the held builder and stops later builds from adding the Stop action.
        fun reuseBuilder(builder: NotificationCompat.Builder) {
            this.builder = builder
            this.isReusing = false
        }
    }
}

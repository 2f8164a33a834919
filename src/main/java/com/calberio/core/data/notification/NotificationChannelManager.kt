/*
 * Prepares the app's Android notification channels in two steps. Each add method builds a
 * NotificationChannel from localized name and description strings and keeps it in a field.
 * create() then registers every prepared channel with the system NotificationManager, followed by
 * one channel from each injected builder. Nothing reaches the system until create() runs, so the
 * add calls must come first, and calling an add method again replaces the pending channel. The
 * disruption and car pooling methods also delete channels under their former ids at once. Channels
 * need API 26, as the TargetApi annotation marks.
 */
package com.calberio.core.data.notification

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import com.calberio.core.R

/**
 * Channel ids:
 * 2: former id of the disruption channel
 * 3: former id of the car pooling channel
 * 4: guiding
 */

@TargetApi(26)
class NotificationChannelManager(
    private val context: Context,
    private val channelBuilders: List<NotificationChannelBuilderInterface>
) {

    /**
     * Pending channels built by the add methods and held until create() registers them. A null
     * field means that channel was never requested.
     */
    private var disruptionChannel: NotificationChannel? = null
    private var carPoolingChannel: NotificationChannel? = null
    private var guidingChannel: NotificationChannel? = null
    private var planDownloadChannel: NotificationChannel? = null
    private var favoriteJourneyReminderChannel: NotificationChannel? = null

    fun addDisruptionChannel() {
        val manager = context.getSystemService(NotificationManager::class.java)
        // The deletion happens right away rather than in create(). It is skipped silently when the
        // NotificationManager service is unavailable.
        manager?.deleteNotificationChannel(OLD_DISRUPTION_CHANNEL_ID)
        val name = context.getString(R.string.disruption_notification_channel_name)
        val description = context.getString(R.string.disruption_notification_channel_description)

        disruptionChannel = NotificationChannel(DISRUPTION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        disruptionChannel!!.description = description
        // The channel's own audioAttributes are passed back in, so only the sound URI changes.
        disruptionChannel!!.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), disruptionChannel!!.audioAttributes)
    }

    fun addCarPoolingChannel() {
        val manager = context.getSystemService(NotificationManager::class.java)
        manager?.deleteNotificationChannel(OLD_CAR_POOLING_CHANNEL_ID)
        val name = context.getString(R.string.car_pooling_notification_channel_name)
        val description = context.getString(R.string.car_pooling_notification_channel_description)

        carPoolingChannel = NotificationChannel(CAR_POOLING_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        carPoolingChannel!!.description = description
        carPoolingChannel!!.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), carPoolingChannel!!.audioAttributes)
    }

    fun addGuidingChannel() {
        val name = context.getString(R.string.guiding_notification_channel_name)
        val description = context.getString(R.string.guiding_notification_channel_description)

        guidingChannel = NotificationChannel(GUIDING_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        guidingChannel!!.description = description
        guidingChannel!!.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), guidingChannel!!.audioAttributes)
    }

    /**
     * This is the only built-in channel at IMPORTANCE_HIGH, and it uses a literal id instead of a
     * constant.
     */
    fun addTodChannel() {
        val name = context.getString(R.string.tod_notification_channel_name)
        val description = context.getString(R.string.tod_notification_channel_description)

        guidingChannel = NotificationChannel("GIRO_PUSH_NOTIF", name, NotificationManager.IMPORTANCE_HIGH)
        guidingChannel!!.description = description
        guidingChannel!!.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), guidingChannel!!.audioAttributes)
    }

    fun addPlanDownloadChannel() {
        val name = context.getString(R.string.plans_download_channel_name)
        val description = context.getString(R.string.plans_download_channel_description)

        // Minimum importance plays no sound, so no sound is set here.
        planDownloadChannel = NotificationChannel(MAP_DOWNLOAD_CHANNEL_ID, name, NotificationManager.IMPORTANCE_MIN)
        planDownloadChannel!!.description = description
    }

    fun addFavoriteJourneyReminderChannel() {
        val name = context.getString(R.string.favorite_journey_reminder_channel_name)
        val description = context.getString(R.string.favorite_journey_reminder_channel_description)

        favoriteJourneyReminderChannel = NotificationChannel(FAVORITE_JOURNEY_REMINDER_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        favoriteJourneyReminderChannel!!.description = description
    }

    /**
     * If a channel id already exists, registering it again only updates its name and description.
     * The importance and sound set by the add methods take effect only when the channel is first
     * created.
     */
    fun create() {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Only channels whose add method ran are registered. When none did, only the builder
        // channels get created.
        if (manager != null) {
            if (disruptionChannel != null) {
                manager.createNotificationChannel(disruptionChannel!!)
            }
            if (carPoolingChannel != null) {
                manager.createNotificationChannel(carPoolingChannel!!)
            }
            if (guidingChannel != null) {
                manager.createNotificationChannel(guidingChannel!!)
            }
            if (planDownloadChannel != null) {
                manager.createNotificationChannel(planDownloadChannel!!)
            }
            if (favoriteJourneyReminderChannel != null) {
                manager.createNotificationChannel(favoriteJourneyReminderChannel!!)
            }
        }
        // Builder channels are built fresh and registered on every create() call, after the
        // built-in ones.
        for (channelBuilder in channelBuilders) {
            manager!!.createNotificationChannel(channelBuilder.createChannel())
        }
    }

    /**
     * Both public values are string resource ids, not the channel id or label text, so callers
     * must resolve them through a Context.
     */
    companion object {
        @JvmStatic
        val DEFAULT_CHANNEL_ID = R.string.default_notification_channel_id

        @JvmStatic
        val DEFAULT_CHANNEL_NAME = com.calberio.messaging.R.string.messaging_fallback_notification_channel_label

        private val OLD_DISRUPTION_CHANNEL_ID = "2"
        private val OLD_CAR_POOLING_CHANNEL_ID = "3"
        private const val CAR_POOLING_CHANNEL_ID = "CAR_POOLING"
        private const val DISRUPTION_CHANNEL_ID = "DISRUPTION"
        private const val GUIDING_CHANNEL_ID = "4"
        private const val FAVORITE_JOURNEY_REMINDER_CHANNEL_ID = "FAVORITE_JOURNEY_REMINDER_CHANNEL"
        private const val MAP_DOWNLOAD_CHANNEL_ID = "MAP_DOWNLOAD_CHANNEL"
    }
}

/*
 * Turns a push message's string map into an Android notification. The secondary constructor first
 * copies known keys from the map into an Intent whose action is the map's "type" value. It then
 * picks, by message type, the title and text resources, notification flags and target activity,
 * and it remaps coordinate keys. showNotification may download the user image and then calls
 * sendNotification. sendNotification wraps the collected extras in a back-stack PendingIntent and
 * posts the notification under an id from a counter shared by all instances. Builder supplies the
 * map and the navigation flag, and build needs withMap to have been called first.
 */
package com.`is`.android.infrastructure.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.calberio.core.R
import com.calberio.design.R as DesignR
import com.calberio.log.Timber
import com.`is`.android.R as AppR
import com.`is`.android.tools.ImageTools
import com.`is`.android.tools.Tools
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FcmMessage() {

    /**
     * Holds the extras gathered from the map; only buildIntent and the constructor's type branches
     * write to it, and sendNotification later merges it into the launch intent.
     */
    var intent: Intent? = null
        private set

    lateinit var messageType: FcmMessageType

    /**
     * Keys copied as they are by buildIntent; isIntentNonEmpty checks only these keys, so the
     * remapped userlat/userlon/userbearing extras do not count by themselves.
     */
    private val fcmFields = mutableListOf(
        FcmMessage.TYPE, FcmMessage.USER_JOURNEY_ID, FcmMessage.USER_JOURNEY_ID_FROM, FcmMessage.ID_JOURNEY,
        FcmMessage.RS_TYPE, FcmMessage.USER_ALIAS, FcmMessage.USERID, FcmMessage.USER_IMAGEURL,
        FcmMessage.USER_NEWLAT, FcmMessage.USER_NEWLON, FcmMessage.USER_NEWBEARING
    )

    /**
     * -1 means no title; setTitleNotification then leaves the builder's title untouched, and the
     * same holds for notificationTextId.
     */
    private var notificationTitleId: Int = -1

    private var notificationTextId: Int = -1

    private var showNotification: Boolean = true

    /**
     * Target class of the explicit Intent built in sendNotification.
     */
    private var activityToOpenFromNotification: Class<*>? = null

    /**
     * OR-ed into Notification.flags after build; it stays 0 for types that never set it, such as
     * UPDATEPOSITION and OUTCAR.
     */
    private var flags: Int = 0

    /**
     * Added to the launch intent; 0 adds nothing.
     */
    private var intentFlags: Int = 0

    /**
     * buildIntent must run before the type branches, because their putExtra and addMessage calls
     * write into the intent it creates.
     */
    constructor(fcmMessageType: FcmMessageType, message: Map<*, *>, isNavigating: Boolean = false) : this() {
        this.messageType = fcmMessageType
        buildIntent(message)
        // Default target follows isNavigating; NEWREQUESTS and OUTCAR replace it below.
        this.activityToOpenFromNotification =
            (if (isNavigating) MapNavigationActivity::class.java else WaitingRoomActivity::class.java)
        when (messageType) {
            FcmMessageType.NEWREQUEST -> {
                this.notificationTitleId = R.string.newrequest
                flags = Notification.FLAG_AUTO_CANCEL
                // Both keys are already in fcmFields, so this rewrites a value buildIntent already
                // copied, and only when that value is non-empty.
                addMessage(USER_JOURNEY_ID_FROM, USER_JOURNEY_ID_FROM, message)
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }
            FcmMessageType.NEWREQUESTS -> {
                this.notificationTitleId = R.string.newrequests
                flags = Notification.FLAG_AUTO_CANCEL
                this.activityToOpenFromNotification = MainCalbeRio::class.java
            }
            FcmMessageType.USERACCEPTED -> {
                this.notificationTitleId = R.string.accepted_request
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID_FROM, USER_JOURNEY_ID_FROM, message)
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }
            FcmMessageType.PICKEDUP -> {
                this.showNotification = false
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID_FROM, USER_JOURNEY_ID_FROM, message)
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }
            FcmMessageType.USERREFUSED -> {
                this.notificationTitleId = R.string.refused_request
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }
            FcmMessageType.USERCANCELED -> {
                this.notificationTitleId = R.string.canceled_request
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }
            FcmMessageType.JOURNEYSTARTING -> {
                this.notificationTitleId = R.string.journey_starting
                flags = Notification.FLAG_AUTO_CANCEL
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }
            FcmMessageType.NEWJOURNEY -> {
                this.notificationTitleId = R.string.newroute
                // Unlike the auto-cancel types, an ongoing-event notification is not removed when
                // the user taps or swipes it.
                flags = Notification.FLAG_ONGOING_EVENT
                addMessage(USER_JOURNEY_ID, USER_JOURNEY_ID, message)
            }
            FcmMessageType.DRIVERSTARTED -> {
                // Posted only when the user is not navigating; the extras are still built either
                // way.
                this.showNotification = !isNavigating
                this.notificationTitleId = R.string.driver_started_journey_notification
                flags = Notification.FLAG_AUTO_CANCEL
                // Fixed role value, overwriting any rstype that buildIntent copied from the map.
                intent?.putExtra(RS_TYPE, "DRIVER")
                // Copies newlat/newlon/newbearing under the userlat/userlon/userbearing keys. For
                // example, map {"newlat":"48.1"} leaves both newlat=48.1 and userlat=48.1 in the
                // extras.
                addMessage(USER_LAT, USER_NEWLAT, message)
                addMessage(USER_LON, USER_NEWLON, message)
                addMessage(USER_BEARING, USER_NEWBEARING, message)
            }
            FcmMessageType.PASSENGERSTARTED -> {
                this.showNotification = !isNavigating
                this.notificationTitleId = R.string.passenger_started_notification
                flags = Notification.FLAG_AUTO_CANCEL
                intent?.putExtra(RS_TYPE, "PASSENGER")
                addMessage(USER_LAT, USER_NEWLAT, message)
                addMessage(USER_LON, USER_NEWLON, message)
                addMessage(USER_BEARING, USER_NEWBEARING, message)
            }
            // Never posted; the remapped position can only be read through the intent property.
            FcmMessageType.UPDATEPOSITION -> {
                showNotification = false
                addMessage(USER_LAT, USER_NEWLAT, message)
                addMessage(USER_LON, USER_NEWLON, message)
                addMessage(USER_BEARING, USER_NEWBEARING, message)
            }
            FcmMessageType.OUTCAR -> {
                activityToOpenFromNotification = MainCalbeRio::class.java
                // CLEAR_TOP with SINGLE_TOP hands the intent to an existing MainCalbeRio instance
                // in the task and clears the activities above it, instead of stacking a new copy.
                intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                notificationTextId = R.string.out_car_text_notification
                notificationTitleId = R.string.out_car_title_notification
            }
            else -> {
                // Unknown types are logged and suppressed, but the intent built above is kept.
                Timber.i("type not implemented %s", messageType.type)
                showNotification = false
            }
        }
    }

    /**
     * Reads oldKey from the map and writes it under newKey; a missing or empty value is skipped,
     * so any earlier extra under newKey stays.
     */
    private fun addMessage(newKey: String, oldKey: String, mapMessage: Map<*, *>) {
        val message = getMessage(mapMessage, oldKey)
        if (!TextUtils.isEmpty(message)) {
            intent?.putExtra(newKey, message)
        }
    }

    /**
     * When the map has no type, this returns before copying any fields, and intent is left as a
     * blank Intent with no action.
     */
    private fun buildIntent(mapMessage: Map<*, *>): Intent? {
        if (intent == null) {
            intent = Intent()
            val message = getMessage(mapMessage, TYPE)
            if (TextUtils.isEmpty(message)) {
                return null
            }
            intent = Intent(message)
        }
        for (s in fcmFields) {
            val message = getMessage(mapMessage, s)
            if (!TextUtils.isEmpty(message)) {
                intent?.putExtra(s, message)
            }
        }
        return intent
    }

    /**
     * Returns null for a null map or an absent key; a value that is not a String makes the cast
     * throw ClassCastException.
     */
    private fun getMessage(message: Map<*, *>?, type: String): String? {
        var s: String? = null
        if (message != null && message.containsKey(type)) {
            s = message[type] as String?
        }
        return s
    }

    /**
     * True once any fcmFields key exists as an extra; it decides whether sendNotification attaches
     * the message data.
     */
    private val isIntentNonEmpty: Boolean
        get() {
            if (intent != null) {
                for (s in fcmFields) {
                    if (intent?.hasExtra(s) == true) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Builds a fresh explicit Intent for the target activity and copies the stored extras into it,
     * rather than launching the stored action-only intent.
     */
    internal fun sendNotification(context: Context, builder: NotificationCompat.Builder) {
        val intent = Intent(context, activityToOpenFromNotification)
        intent.addFlags(intentFlags)

        if (isIntentNonEmpty) {
            intent.putExtra(IS_STARTED_BY_NOTIFICATION, true)
            intent.putExtras(this.intent!!)
        }

        // The parent stack comes from the manifest's parent-activity declarations. The fixed
        // request code with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with that code
        // and creates a new one holding these extras.
        val pendingIntent = TaskStackBuilder
            .create(context)
            .addNextIntentWithParentStack(intent)
            .getPendingIntent(REQUEST_CODE, PendingIntent.FLAG_CANCEL_CURRENT)

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        builder.setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())

        val notification = builder.build()
        // DEFAULT_ALL adds the default sound, vibration and lights on top of whatever defaults the
        // builder set.
        notification.defaults = notification.defaults or Notification.DEFAULT_ALL

        notification.flags = notification.flags or flags
        // Locked because sendNotification can run on OkHttp callback threads. Ids start at 1000
        // and rise by one per post, so each post gets its own id instead of replacing an earlier
        // notification.
        val notificationId = synchronized(FcmMessage.Companion) { notificationCounter++ }
        mNotificationManager.notify(notificationId, notification)
    }

    /**
     * When an alias exists it is passed as the format argument. For example, a title resource of
     * "%s accepted" with alias "Sam" gives "Sam accepted".
     */
    private fun setTitleNotification(context: Context, userAlias: String?, builder: NotificationCompat.Builder) {
        if (notificationTitleId != -1) {
            if (!TextUtils.isEmpty(userAlias)) {
                builder.setContentTitle(context.resources.getString(notificationTitleId, userAlias))
            } else {
                builder.setContentTitle(context.resources.getString(notificationTitleId))
            }
        }
        if (notificationTextId != -1) {
            builder.setContentText(context.resources.getString(notificationTextId))
        }
    }

    /**
     * Ignores showNotification and the stored title ids, but sendNotification still applies this
     * instance's flags, intentFlags and target activity.
     */
    fun sendOutCarNotification(context: Context) {
        val builder = NotificationCompat.Builder(context, "CAR_POOLING")

        builder.setContentTitle(context.getString(R.string.out_car_title_notification))
        builder.setContentText(context.getString(R.string.out_car_text_notification))
        builder.setLargeIcon(
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_mode_bus)
        )
        builder.setSmallIcon(R.drawable.ic_mode_bus)
        builder.setColor(context.resources.getColor(DesignR.color.networkPrimaryColor))
        sendNotification(context, builder)
    }

    /**
     * Alias and image URL are read from the intent extras that buildIntent copied. With a URL, the
     * notification is posted later from the download callback, or not at all.
     */
    fun showNotification(context: Context) {
        if (showNotification) {
            val imageUrl = getMessage(USER_IMAGEURL)
            val userAlias = getMessage(USER_ALIAS)
            val builder = NotificationCompat.Builder(context, "CAR_POOLING")
            setTitleNotification(context, userAlias, builder)
            if (!TextUtils.isEmpty(imageUrl)) {
                Tools.downloadFile(imageUrl, object : Callback {
                    // A failed download still posts the notification, using the bundled user image
                    // as both icons.
                    override fun onFailure(call: Call, e: IOException) {
                        Timber.w(e, "onFailure Notification")
                        builder.setLargeIcon(
                            BitmapFactory.decodeResource(
                                context.resources,
                                AppR.drawable.ic_user_image
                            )
                        )
                        builder.setSmallIcon(AppR.drawable.ic_user_image)
                        sendNotification(context, builder)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val responseBytes: ByteArray? = response.body?.bytes()


                            if (response.isSuccessful && responseBytes != null) {
                                val bitmap = ImageTools.decodeSampledBitmapFromResource(
                                    responseBytes, ImageTools.sizeLargeIcon(),
                                    ImageTools.sizeLargeIcon()
                                )

                                // Falls back to the bundled user image when the downloaded bytes
                                // cannot be decoded.
                                if (bitmap == null || builder.setLargeIcon(ImageTools.getUserPhoto(bitmap)) == null) {
                                    builder.setLargeIcon(
                                        BitmapFactory.decodeResource(
                                            context.resources,
                                            AppR.drawable.ic_user_image
                                        )
                                    )
                                }
                                builder.setSmallIcon(DesignR.drawable.notification_icon)
                                sendNotification(context, builder)
                            } else {
                                // A non-success response only logs the status code, and no
                                // notification is posted.
                                Timber.w(
                                    Exception(
                                        String.format(
                                            "error code response download file %s",
                                            response.code
                                        )
                                    )
                                )
                            }
                        } catch (e: IOException) {
                            // An IOException while reading the body is logged, and nothing is
                            // posted.
                            Timber.w(e, "error download")
                        }

                    }
                })
            } else {
                builder.setSmallIcon(DesignR.drawable.notification_icon)
                sendNotification(context, builder)
            }
        }
    }


    /**
     * Looks up the stored intent extras, not the raw map, so only keys that were copied into the
     * intent are found.
     */
    private fun getMessage(type: String): String? {
        var message: String? = null
        val bundle = intent?.extras
        if (bundle != null) {
            message = bundle.getString(type)
        }

        return message
    }

    class Builder(private val fcmMessageType: FcmMessageType) {

        private var data: Map<*, *>? = null
        private var isNavigating: Boolean = false

        companion object {
            fun withType(fcmMessageType: FcmMessageType): Builder {
                return Builder(fcmMessageType)
            }
        }

        fun withMap(data: Map<*, *>): Builder {
            this.data = data
            return this
        }

        fun isNavigating(isNavigating: Boolean): Builder {
            this.isNavigating = isNavigating
            return this
        }

        fun build(): FcmMessage {
            // Throws NullPointerException if withMap was never called.
            return FcmMessage(fcmMessageType, data!!, isNavigating)
        }
    }

    companion object {

        private const val REQUEST_CODE = 300

        const val TYPE = "type"
        const val USER_JOURNEY_ID = "userjourneyid"
        const val USER_JOURNEY_ID_FROM = "userjourneyidfrom"
        const val ID_JOURNEY = "routeid"
        const val RS_TYPE = "rstype"
        const val USERID = "userid"
        const val USER_ALIAS = "useralias"
        const val USER_IMAGEURL = "userimageurl"
        const val USER_LAT = "userlat"
        const val USER_LON = "userlon"
        const val USER_BEARING = "userbearing"
        const val USER_NEWLAT = "newlat"
        const val USER_NEWLON = "newlon"
        const val USER_NEWBEARING = "newbearing"
        const val IS_STARTED_BY_NOTIFICATION = "intent_is_started_by_notif"

        /**
         * Shared by all instances and increased only inside the synchronized block in
         * sendNotification.
         */
        private var notificationCounter = 1000
    }
}

/*
 * Turns incoming push messages into system notifications, broadcasts or booking handling, and
 * sends refreshed push tokens through a use case. The listener binds to TrackingService in
 * onCreate and unbinds in onDestroy. The connection callbacks keep the service reference, a
 * navigating flag and a coroutine scope that exist only while bound. onMessageReceived fills a
 * missing title and message from the notification payload, picks a path from the "type" field or,
 * when it is absent, from the sender and keys, then ends with a local
 * "notification-refresh-action" broadcast.
 */
package com.`is`.android.infrastructure.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.calberio.feature.interop.maas.BookingNotification
import com.calberio.messaging.MessagingListener
import com.calberio.messaging.RemoteMessage
import com.`is`.android.ISApp
import com.`is`.android.helper.PushNotificationHelper
import com.`is`.android.infrastructure.services.TrackingService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class DefaultMessagingListener(
    private val applicationContext: Context,
    private val updatePushTokenUseCase: UpdatePushTokenUseCase
) : MessagingListener {

    /**
     * Resolved lazily as nullable, so when no BookingNotification is registered, MAAS_BOOKING
     * messages are not handled.
     */
    private val maasBookingNotification: BookingNotification? by KoinJavaComponent.getKoin().injectOrNull<BookingNotification>()
    /**
     * Set and cleared only by serviceConnection; read when building typed messages.
     */
    private var trackingService: TrackingService? = null
    private var isNavigating = false
    private var serviceBound = false
    /**
     * Created on connect and cancelled on disconnect, so work launched in it stops when the
     * service goes away.
     */
    private var listenerScope: CoroutineScope? = null

    /**
     * A null message does nothing. OUTCAR only sends the out-car notification; every other type
     * both shows a notification and sends its intent as a global broadcast.
     */
    private fun buildMessage(message: FcmMessage?) {
        message?.apply {
            if (messageType == FcmMessageType.OUTCAR) {
                sendOutCarNotification(applicationContext)
            } else {
                showNotification(applicationContext)
                applicationContext.sendBroadcast(intent)
            }
        }
    }

    override fun onCreate(service: Service) {
        val intent = Intent(applicationContext, TrackingService::class.java)
        service.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy(service: Service) {
        service.unbindService(serviceConnection)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from
        val data = message.data
        val remoteType = data["type"]
        // Fall back to the notification payload when the data payload has no title or message
        if (data["title"].isNullOrEmpty()) {
            // orEmpty writes an empty string rather than null when the notification payload has no
            // title.
            data["title"] = message.notification?.title.orEmpty()
        }
        if (data["message"].isNullOrEmpty()) {
            data["message"] = message.notification?.body.orEmpty()
        }
        if (!remoteType.isNullOrEmpty()) {
            // A type string that fromEnum maps to UNKNOWN still yields a notification, built with
            // no type.
            when (val type = FcmMessageType.fromEnum(remoteType)) {
                FcmMessageType.UNKNOWN ->
                    buildNotificationFromData(data, null)
                FcmMessageType.GIRO_PUSH_NOTIF,
                FcmMessageType.DISRUPTION -> {
                    buildNotificationFromData(data, type)
                }
                FcmMessageType.MAAS_BOOKING -> {
                    maasBookingNotification?.processMessage(applicationContext, message.data)
                }

                else -> {
                    // Navigation state is read from the live service at receipt time and is false
                    // while unbound.
                    val msg = FcmMessage.Builder.withType(type)
                        .isNavigating(trackingService?.isNavigating == true)
                        .withMap(data)
                        .build()
                    buildMessage(msg)
                }
            }
        } else {
            // Untyped messages sent to a topic are treated as disruptions
            if (!from.isNullOrEmpty() && from.startsWith(FROM_TOPIC)) {
                buildNotificationFromData(data, FcmMessageType.DISRUPTION)
            }else if (data.containsKey("message_code")) {
                buildNotificationFromData(data, FcmMessageType.DISRUPTION)
            }
            else {
                buildNotificationFromData(data, null)
            }
        }
        // Sent after every branch so local listeners refresh, even when no notification was
        // posted.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("notification-refresh-action"))
    }

    override fun onNewToken(token: String) {
        // listenerScope exists only while the tracking service is bound, so a token that arrives
        // before binding or after disconnection is sent from a standalone scope instead.
        (listenerScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Default)).launch {
            updatePushTokenUseCase(applicationContext, token)
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // A binder that is not a LocalBinder leaves trackingService null while serviceBound
            // still becomes true.
            trackingService = (service as? TrackingService.LocalBinder)?.getService()
            serviceBound = true
            // A new scope is made on each connection, replacing any earlier reference without
            // cancelling it.
            listenerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            isNavigating = trackingService?.isNavigating == true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            trackingService = null
            serviceBound = false
            isNavigating = false
            // Cancels token updates still running in this scope.
            listenerScope?.cancel()
            listenerScope = null
        }
    }

    companion object {
        const val FROM_TOPIC = "/topics"
        /**
         * Companion state shared by all instances: ids start at 1000 and grow with each posted
         * notification.
         */
        private var notificationCounter = 1000

        /**
         * Resolved from Koin independently of the constructor's use case.
         */
        private val updatePushTokenUseCase by KoinJavaComponent.getKoin().inject<UpdatePushTokenUseCase>()

        @JvmStatic
        private fun updateFcmTokenToServer() {
            // Each call launches in a new scope on the IO dispatcher and passes a null token.
            CoroutineScope(Dispatchers.IO).launch {
                updatePushTokenUseCase(ISApp.appContext, null)
            }
        }

        @JvmStatic
        fun updateTokenToServer() {
            updateFcmTokenToServer()
        }

        fun buildNotificationFromData(data: Map<*, *>, type: FcmMessageType?) {
            val notificationManager = ISApp.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // When the helper returns null, nothing is posted and the counter is not advanced.
            PushNotificationHelper.createNotificationFromData(data, type)?.let { notification ->
                notification.defaults = notification.defaults or
                    Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
                notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
                // Post-increment: the first notification gets id 1000, the next 1001, so earlier
                // ones are not replaced.
                notificationManager.notify(notificationCounter++, notification)
            }
        }
    }
}

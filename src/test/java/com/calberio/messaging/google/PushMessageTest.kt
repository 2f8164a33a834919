/*
 * Checks that the messaging listener service turns a topic message into a shown notification.
 * Robolectric creates the service, and the test hands it a RemoteMessage built from a bundle and
 * idles the main looper. It then collects the title of every notification that the shadow
 * notification manager recorded.
 */
package com.calberio.messaging.google

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push from the network's topic, as the manifest's messaging service receives it, shows as a notification. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Test
    fun aTopicsMessageIsShownAsANotification() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        // The from value puts the message on a topic, and the title value is what the assertion
        // expects as the notification title.
        val message = RemoteMessage(Bundle().apply {
            putString("from", "/topics/riverside")
            putString("title", "Works at Market")
            putString("message", "The Market stop of the tram is moved 50 m north.")
        })

        service.onMessageReceived(message)
        // Runs whatever the service posted to the main thread before the notifications are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }
        // Exactly one title is expected, so a second notification would fail here.
        assertEquals(listOf("Works at Market"), shown)
    }
}

/*
 * Checks that a NotificationFeedbackManager, registered as both lifecycle and progress listener of
 * a NavigationManager, keeps an instruction notification in the shade while a bike itinerary is
 * followed, and removes it when muted. setUp restarts Koin with only the deep-link factory that
 * the manager needs, parses a one-section itinerary, starts navigation, feeds one location and
 * drains the main looper. Each test then reads the notification that the shadow
 * NotificationManager holds under the instructions id.
 */
package com.`is`.android.nornetor

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.nornetor.domain.feedback.notification.GuidingNotificationHelper
import com.`is`.android.nornetor.domain.feedback.notification.NotificationFeedbackManager
import fr.nornetor.core.common.webservices.adapters.GsonBuilders
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp
import fr.nornetor.core.navigation.NavigationEngine
import fr.nornetor.core.navigation.NavigationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bike guidance in the notification shade: one notification follows the instructions of the ride. */
@RunWith(RobolectricTestRunner::class)
class NotificationFeedbackManagerTest {

    /**
     * The itinerary as the service answers it: the instructions are a header row of column names
     * followed by one row per instruction, the last one being the arrival, with an empty road
     * name.
     */
    private val payload = """[{"id":"it1","title":"FASTEST","duration":300,"distances":{"total":1112},
        "waypoints":[{"latitude":48.85,"longitude":2.35},{"latitude":48.86,"longitude":2.35}],
        "sections":[{"transportMode":"BIKE","duration":300,"geometry":"_dqd|A_zlnCowH?owH?",
          "details":{"instructions":[["type","roadName","distance","roadType","x","index","direction","cities"],
            ["GO_STRAIGHT","Rue A",1112,"NONE",0,0,"North","Paris"],
            ["REACHED_YOUR_DESTINATION","",0,"NONE",0,2,"North","Paris"]]}}]}]"""

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var feedback: NotificationFeedbackManager
    private lateinit var manager: NavigationManager

    @Before
    fun setUp() {
        // Koin is stopped first, because startKoin throws when a context left by an earlier test
        // is still running.
        stopKoin()
        // The deep link of the notification comes from the guiding module in the app.
        startKoin {
            modules(module { factory(named(DEEP_LINK_JOURNEY_ARGS)) { NavigationDeepLink() } })
        }
        feedback = NotificationFeedbackManager(context, Activity::class.java, "4")
        manager = NavigationManager(context, NavigationEngine(), ItineraryClientOkHttp())
        // Both listeners are set before navigation starts, so the start and the first progress
        // reach the feedback manager.
        manager.setLifecycleListener(feedback)
        manager.setProgressListener(feedback)
        // single() fails the setup unless the payload parses to exactly one itinerary.
        val itinerary: Itinerary = GsonBuilders.getInstance().fromJson(payload, Array<Itinerary>::class.java).single()
        manager.startNavigation(itinerary)
        // One location after the start gives the engine a progress to report to the listeners.
        manager.updateLocation(GeoPoint(48.852, 2.3501))
        // Work posted to the main looper runs only when the Robolectric looper is idled, so the
        // notification is read after this.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // Stopping Koin leaves no context behind for the next test's setUp.
        stopKoin()
    }

    /**
     * Null when nothing is posted under the instructions id, which is what the muting test
     * expects.
     */
    private fun instructionNotification() =
        shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(GuidingNotificationHelper.INSTRUCTIONS_NOTIFICATION_ID)

    @Test
    fun showsTheDistanceToTheNextInstruction() {
        val notification = instructionNotification()
        assertNotNull(notification)
        // The next instruction is the arrival, which has no road name: the title is its distance.
        assertEquals("900m", shadowOf(notification!!).contentTitle.toString())
    }

    @Test
    fun mutingRemovesTheInstructionNotification() {
        feedback.setMuted(true)
        // After muting, a progress update is delivered by hand with the manager's current
        // progress, so the muted manager handles one; `!!` fails the test if the engine has no
        // progress yet.
        feedback.onNavigationProgressChanged(manager.currentProgress!!)
        assertNull(instructionNotification())
    }
}

/*
 * Two checks of WaitingRoomActivity. The first drives the UI: it signs in from the menu, opens
 * carpooling and then the journeys tab, and taps the Station journey. It builds the waiting room
 * from the intent that tap started and waits for its date to be filled. The second builds the
 * waiting room straight from an intent for journey UJ-ADA-1 as DRIVER. It feeds its
 * RequestsFragment one request and then none, counting the rows of its list each time.
 */
package com.`is`.android.views.userjourneys

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.calberio.instantbase.model.mapper.JsonMapper
import com.calberio.instantbase.model.ridesharing.Request
import com.`is`.android.R
import com.`is`.android.koin.click
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.signInFromMenu
import com.`is`.android.koin.tap
import com.`is`.android.koin.untilShown
import com.`is`.android.views.ridesharing.RidesharingFragment
import com.`is`.android.views.userjourneys.waitingroom.RequestsFragment
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn

/** A signed-in user opens one of her ride-sharing journeys from "My journeys": its waiting room shows its stops and time. */
@RunWith(RobolectricTestRunner::class)
class WaitingRoomJobTest {

    /**
     * Started when each test's instance is built and stopped after it.
     */
    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun aJourneysWaitingRoomShowsItsStopsAndTime() {
        val activity = launchApp()
        // Carpooling is opened only after sign-in, so the journeys tab lists her journeys.
        signInFromMenu(activity, server.network.users.first())
        click(activity, activity.getString(R.string.nav_carpooling))
        untilShown(activity) { it is RidesharingFragment }
        tap(activity, activity.getString(R.string.home_favorites_journeys))
        untilShown(activity) { it is UserJourneysTabFragment }
        // Tapping the row records an intent for the waiting room, but the activity is not launched
        // on its own.
        tap(activity, "Station", wait = 600)

        // The recorded intent, with the journey's extras, is what builds the activity here.
        val waitingRoom = Robolectric.buildActivity(WaitingRoomActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val date = waitingRoom.findViewById<TextView>(R.id.date)
        // The date is filled once the journey has loaded, so it stays empty until then.
        settleUntil { date.text.isNotEmpty() }
        // Only the substring "8:00" is checked, so "08:00" also passes.
        assertTrue(date.text.toString(), date.text.contains("8:00"))
        // The date's own text is among the shown texts too, next to both stop names.
        assertTrue(shownTexts(waitingRoom).toString(), shownTexts(waitingRoom).containsAll(listOf("Station", "University", date.text.toString())))
        waitingRoom.finish()
        // Both activities are finished so none outlives the test.
        activity.finish()
    }

    /** Her journey's last request withdrawn: the waiting room, shown the journey again, lists no request row. */
    @Test
    fun aWaitingRoomWhoseRequestsAreAllGoneShowsNoneOfThem() {
        // The extras name the journey and the ride-sharing role the waiting room is opened with.
        val intent = Intent(RuntimeEnvironment.getApplication(), WaitingRoomActivity::class.java)
            .putExtra(WaitingRoomActivity.INTENT_UJID, "UJ-ADA-1").putExtra(WaitingRoomActivity.INTENT_RSTYPE, "DRIVER")
        val waitingRoom = Robolectric.buildActivity(WaitingRoomActivity::class.java, intent).setup().get()
        // Runs what the activity posted on the main looper before its fragments are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the requests container holds any other fragment.
        val requests = waitingRoom.supportFragmentManager.findFragmentById(R.id.waitingroom_requests_container) as RequestsFragment
        val rows = requests.requireView().findViewById<LinearLayout>(R.id.list)
        // Parsed with the same JsonMapper the app uses, so the request has the fields the rows
        // read, such as the other user's alias, the stops and the price.
        val request = JsonMapper.INSTANCE.mapper().readValue(
            """{"id":"R-1","status":"PENDING","createdbyme":true,"otheruserjourneyid":"UJ-BOB-1","otheruser":{"alias":"Bob"},""" +
                """"from":{"name":"Station","lat":48.85,"lon":2.35},"to":{"name":"University","lat":48.86,"lon":2.36},"payment":{"price":250}}""",
            Request::class.java
        )

        // Called directly, so the rows come only from this list, not from the server.
        requests.displayRequests(listOf(request))
        assertEquals(1, rows.childCount)

        // An empty list must also remove the row drawn before, taking the count from 1 to 0.
        requests.displayRequests(emptyList())
        assertEquals(0, rows.childCount)
        waitingRoom.finish()
    }
}

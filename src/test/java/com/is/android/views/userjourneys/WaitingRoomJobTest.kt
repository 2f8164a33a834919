package com.`is`.android.views.userjourneys

import android.widget.TextView
import com.`is`.android.R
import com.`is`.android.koin.click
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.signInFromMenu
import com.`is`.android.koin.tap
import com.`is`.android.koin.untilShown
import com.`is`.android.views.ridesharing.RidesharingFragment
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import org.junit.After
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

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun aJourneysWaitingRoomShowsItsStopsAndTime() {
        val activity = launchApp()
        signInFromMenu(activity, server.network.users.first())
        click(activity, activity.getString(R.string.nav_carpooling))
        untilShown(activity) { it is RidesharingFragment }
        tap(activity, activity.getString(R.string.home_favorites_journeys))
        untilShown(activity) { it is UserJourneysTabFragment }
        tap(activity, "Station", wait = 600)

        val waitingRoom = Robolectric.buildActivity(WaitingRoomActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val date = waitingRoom.findViewById<TextView>(R.id.date)
        settleUntil { date.text.isNotEmpty() }
        assertTrue(date.text.toString(), date.text.contains("8:00"))
        assertTrue(shownTexts(waitingRoom).toString(), shownTexts(waitingRoom).containsAll(listOf("Station", "University", date.text.toString())))
        waitingRoom.finish()
        activity.finish()
    }
}

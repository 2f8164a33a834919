package com.calberio.homearoundme.ui.aroundme

import android.Manifest
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.data.transport.DrawableParameters
import com.calberio.core.data.transport.getDrawableCircle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.`is`.android.R
import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.rows
import com.`is`.android.koin.settle
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.touch
import com.`is`.android.koin.untilShown
import com.`is`.android.views.MainCalbeRio
import com.calberio.instantbase.rocket.R as RocketR
import com.calberio.feature.schedules.stoppoint.ui.StopFragment
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.server.BackendStandIn
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.TimeZone

/**
 * Around me from the home, the phone at Market (its GPS fix, the location allowed): the round button's hub
 * opens around me on the stops and the other modes' places, nearest first; Market's detail shows its tram line, whose
 * ways leave it to either end, and the way to University opens the stop screen of that way's stop point, which lists
 * its next departures to University as its timetable has them, none to Station; the car park's detail, its spaces.
 */
@RunWith(RobolectricTestRunner::class)
class AroundMeTest {

    private val phoneZone = TimeZone.getDefault()

    // The phone and the network where it is midday now: the trams run (5:30 to 23:30) whatever the hour of the run.
    init { TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - OffsetDateTime.now(ZoneOffset.UTC).hour))) }

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        closeApp()
        server.stop()
        TimeZone.setDefault(phoneZone)
    }

    /** Around me from the home's round button (touched at its centre, over the bottom bar), the app launched with the phone at Market (its GPS fix, the location allowed). */
    private fun aroundMeAtMarket(): MainCalbeRio {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.2052; longitude = 3.1082; time = System.currentTimeMillis() })
        return launchApp().also { activity ->
            touch(activity.binding.primaryBottomBarButton)
            settle()
            tap(activity, activity.getString(R.string.rocket_service_tc))
            settle(100)
        }
    }

    /**
     * On a 411×891 dp phone, the round button's hub lies over the bottom bar and its button, its Close whole under its
     * top bar: touched at its centre, Close closes the hub, and the round button shows again.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theHubsCloseTouchedAtItsCentreClosesIt() {
        val activity = launchApp()
        touch(activity.binding.primaryBottomBarButton)
        settle()
        val sheet = activity.binding.bottomSheetContainer
        assertTrue(sheet.z > activity.binding.bottomNavigation.z && sheet.z > activity.binding.primaryBottomBarIcon.z)
        val close = activity.findViewById<android.view.View>(RocketR.id.closeButton)
        val top = IntArray(2).also(activity.findViewById<android.view.View>(RocketR.id.appBarLayout)::getLocationInWindow)[1]
        assertTrue(IntArray(2).also(close::getLocationInWindow)[1] >= top)
        tap(activity, RocketR.id.closeButton)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(sheet).state)
        // The hub, a sheet over the frame, left the round button as it was.
        assertTrue(activity.binding.primaryBottomBarButton.isShown)
    }

    @Test
    fun aroundMeListsTheStopsNearThePhoneAndAStopsLines() {
        val activity = aroundMeAtMarket()
        // The rows, scrolled to one after the other: each stop's name, mode and distance.
        val list = activity.findViewById<RecyclerView>(R.id.around_me_recycler_view)
        val rows = rows(list)
        assertTrue(rows.toString(), rows.containsAll(listOf("Market Tram 27 m", "Town Hall Tram 795 m")))
        list.scrollToPosition(0)
        settle()

        // Market's detail: its tram line, whose ways leave it to either end.
        tap(activity, "Market")
        click(activity, "Station - University")
        assertTrue(shownTexts(activity).containsAll(listOf("To University", "To Station")))

        // The way to University opens the stop's screen, which shows the stop once its departures are read. The screen
        // animates without end (its progress bar, its real-time signs), so its frames follow the clock the test steps.
        ShadowChoreographer.setPaused(true)
        val tapped = Instant.now()
        tap(activity, "To University")
        untilShown(activity) { it is StopFragment }
        settleUntil { activity.getString(R.string.schedules_stop_point_upcoming_departures) in shownTexts(activity) }
        // Each departure row shows its line's way, from Station to University.
        assertTrue("Station - University" in shownTexts(activity))
        // Their waits are those of the trams to University in Market's timetable (the way to Station stops at its own
        // stop point), counted when they showed; one under a minute is told as such.
        val waitIn = activity.getString(R.string.schedules_waiting_duration_a11y_in, "")
        val underAMinute = activity.getString(R.string.less_than_one_min_a11y)
        val waits = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(ContentDescription).orEmpty() }
            .filter { it.startsWith(waitIn) }.map { it.removePrefix(waitIn) }
            .map { wait -> if (wait == underAMinute) 0 else wait.takeWhile(Char::isDigit).toLong() }
        assertTrue(waits.toString(), waits in listOf(tapped, Instant.now()).map { timetableWaits(it).take(waits.size) })
    }

    @Test
    fun aBikeStationNoOneSavedShowsItsFavoriteStarOff() {
        val activity = aroundMeAtMarket()
        // The network's home shows a panel of favourite bike stations; Station bikes is not among the favourites.
        val list = activity.findViewById<RecyclerView>(R.id.around_me_recycler_view)
        list.scrollToPosition(rows(list).indexOfFirst { it.startsWith("Station bikes") })
        tap(activity, "Station bikes", wait = 20)
        settle(60)
        val star = activity.findViewById<ImageView>(R.id.addAsFavoriteButton)
        assertTrue(shownTexts(activity).toString(), star?.isShown == true)
        assertEquals(R.drawable.ic_add_fav_off, shadowOf(star.drawable).createdFromResId)
    }

    /** The minutes from [at] to the trams to University at Market within the hour: at 5:34, then every 10 minutes. */
    private fun timetableWaits(at: Instant): List<Long> {
        val day = at.atZone(server.network.zone).truncatedTo(ChronoUnit.DAYS)
        return (334..1414 step 10).map { day.plusMinutes(it.toLong()).toInstant() }
            .filter { !it.isBefore(at) && it.isBefore(at.plusSeconds(3600)) }.map { (it.epochSecond - at.epochSecond) / 60 }
    }

    @Test
    fun aroundMeOpensTheCarParkNearThePhoneOnItsFreeSpaces() {
        val activity = aroundMeAtMarket()
        // Around me lists the car park beside the phone; its detail, read from the server, shows its address and spaces.
        tap(activity, "Market car park")
        val res = activity.resources
        val details = listOf("10 Market Street", res.getQuantityString(R.plurals.around_me_capacity_stand, 120, 120),
            res.getQuantityString(R.plurals.around_me_capacity, 300, 300))
        settleUntil { shownTexts(activity).containsAll(details) }
    }

    /** The mode circles of two details, the same icon and colour, one with its icon inset (the app's icon image's 4dp). */
    @Test
    fun modeCirclesThatDifferOnlyByTheirIconInsetsKeepTheirOwn() {
        val app = RuntimeEnvironment.getApplication()
        val plain = getDrawableCircle(app, com.calberio.core.R.drawable.ic_mode_bus, Color.BLUE, DrawableParameters(iconInsets = 0))!!
        val inset = getDrawableCircle(app, com.calberio.core.R.drawable.ic_mode_bus, Color.BLUE, DrawableParameters(iconInsets = 12))!!
        val icon = if (inset.numberOfLayers == 1) 0 else 2
        assertEquals(listOf(0, 12), listOf(plain.getLayerInsetLeft(icon), inset.getLayerInsetLeft(icon)))
    }
}

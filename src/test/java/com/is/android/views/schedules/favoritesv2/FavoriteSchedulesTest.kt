/*
 * Drives the whole app UI through shared helpers against a local server. Each test fixes the
 * server's clock to 08:00 today in the network's zone, so the departure lists come out the same
 * every run. favourite() walks the schedules' lines tab to a stop's departures and stars them, and
 * back() leaves each screen. The tests then open the favourites tab and compare row texts; some
 * first write rows straight into the favourites database on a worker thread. Each test ends with
 * closeApp().
 */
package com.`is`.android.views.schedules.favoritesv2

import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.favorites.domain.ISStopArea
import com.`is`.android.favorites.domain.schedule.ISSchedule
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.local.db.entity.FavoriteType
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.rows
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.shownView
import com.`is`.android.koin.tap
import com.`is`.android.views.MainCalbeRio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.BackendStandIn
import java.time.Clock
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import com.calberio.core.R as CoreR

/**
 * A stop of the tram and one of the bus made favourites from their departures, with the tram line itself; the
 * schedules' favourites tab lists both stops with their next departures at 08:00, and one is removed there; its format
 * button shows the departures' hours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FavoriteSchedulesTest {

    /**
     * Started when the test instance is built, once per test, and stopped by stop() after each
     * one.
     */
    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the alert bell drawn
    fun twoStopsMadeFavouritesAreListedWithTheirDeparturesAndOneRemoved() {
        // Midnight today in the network's zone plus eight hours; with the clock fixed there, the
        // next departures start at exactly 08:00.
        val eight = ZonedDateTime.now(server.network.zone).truncatedTo(ChronoUnit.DAYS).plusHours(8)
        server.network.clock = Clock.fixed(eight.toInstant(), server.network.zone)
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))

        favourite(activity, "T1", "Station", "University")
        // The alert bell, off, then on once touched: drawn in a colour of its own.
        val bell = { activity.findViewById<ImageView>(R.id.favorite_disruption_button).drawable.toBitmap().getPixel(0, 0) }
        val off = bell()
        tap(activity, activity.getString(CoreR.string.disruption_alerte_subscribe))
        settleUntil { shownView(activity.window.decorView, activity.getString(CoreR.string.disruption_alerte_unsubscribe)) != null }
        assertNotEquals(off, bell())
        // Two back presses, each settled, leave the departures and the stop list before the next
        // favourite is made.
        back(activity)
        back(activity)
        favourite(activity, "2", "Town Hall", "Hospital")
        back(activity)
        back(activity)

        // The last one made first. Buses leave Town Hall every 15 minutes from 6:00, trams Station every 10 minutes from 5:30.
        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        // A lambda, so each use looks up the list currently shown rather than a view found once.
        val list = { activity.findViewById<RecyclerView>(R.id.results_list) }
        // Buses leave Town Hall at 8:00, 8:15, 8:30 and 8:45 and trams leave Station at 8:00, 8:10
        // … 8:50. "45 Min" is the last bus shown, so once it appears both rows are filled.
        settleUntil { "45 Min" in shownTexts(activity) }
        assertEquals(
            listOf(
                "Hospital 0 Min Hospital 15 Min Hospital 30 Min Hospital 45 Min Town Hall",
                "University 0 Min University 10 Min University 20 Min University 30 Min University 40 Min University 50 Min Station",
            ),
            rows(list()),
        )

        // Back up to the first row, whose options are tapped.
        list().scrollToPosition(0)
        // Lets the scroll finish so the first row is bound before its options button is looked up.
        settle()
        // Its options button shows its picture.
        assertNotNull((shownView(list(), "Options for line B2 at Town Hall") as ImageView).drawable)
        tap(activity, activity.getString(CoreR.string.favorite_line_options, "B2", "Town Hall"))
        // The bottom sheet is found by its tag, and its delete entry is tapped inside the dialog's
        // own window, which is outside the activity's views.
        val menu = activity.supportFragmentManager.findFragmentByTag("BottomSheetMenuDialogFragment") as DialogFragment
        tap(menu.requireDialog().window!!.decorView, activity.getString(CoreR.string.delete))
        settleUntil { list().adapter!!.itemCount == 1 }
        // Once the bus row is gone, the one row left ends with its stop, Station, after the last
        // "Min ".
        assertEquals("Station", rows(list()).single().substringAfterLast("Min "))

        // The tram line is among the favourite lines of the traffic information.
        tap(activity, activity.binding.bottomNavigation.menu.findItem(com.ncapdevi.fragnav.R.id.navigation_disruptions).title.toString())
        // Both the favourite lines heading and the tram's route label must be on screen.
        settleUntil { activity.getString(CoreR.string.favorite_lines) in shownTexts(activity) && "Station - University" in shownTexts(activity) }
        closeApp()
    }

    @Test
    fun theFormatButtonShowsTheDeparturesHours() {
        val eight = ZonedDateTime.now(server.network.zone).truncatedTo(ChronoUnit.DAYS).plusHours(8)
        server.network.clock = Clock.fixed(eight.toInstant(), server.network.zone)
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))
        favourite(activity, "T1", "Market", "University")
        back(activity)
        back(activity)

        // Trams reach Market 4 minutes after leaving Station, every 10 minutes.
        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        // Market departures are Station's plus 4 minutes: 8:04, 8:14 … 8:54, so "54 Min" is the
        // last one and means the row is complete.
        settleUntil { "54 Min" in shownTexts(activity) }
        tap(activity, activity.getString(CoreR.string.show_hours_button))
        // 4..54 step 10 gives 4, 14, 24, 34, 44, 54, shown as "University 08:04" through
        // "University 08:54", with the stop name last.
        assertEquals(listOf((4..54 step 10).joinToString(" ") { "University 08:%02d".format(it) } + " Market"),
            rows(activity.findViewById(R.id.results_list)))
        closeApp()
    }

    @Test
    fun aStopFavouriteWithoutALineIsListedWithTheOthers() {
        val eight = ZonedDateTime.now(server.network.zone).truncatedTo(ChronoUnit.DAYS).plusHours(8)
        server.network.clock = Clock.fixed(eight.toInstant(), server.network.zone)
        // A favourite of the whole Town Hall stop, with no line, as the favourites' server keeps one; and the tram's.
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))
        favourite(activity, "T1", "Market", "University")
        back(activity)
        back(activity)
        // The DAO comes from the same database instance the app uses, so the inserted row is the
        // one the favourites tab reads.
        val dao = GlobalContext.get().get<FavoritesDatabase>().favoriteScheduleDao()
        // The insert runs on a separate thread, and get() waits for it, so the row exists before
        // the tab is opened.
        Executors.newSingleThreadExecutor().submit {
            dao.insert(FavoriteSchedule().apply {
                data = ISSchedule().apply { stopArea = ISStopArea().apply { id = "SP_TOWNHALL"; name = "Town Hall" } }
                favoriteId = "null:SP_TOWNHALL:null:null:null:null"
                favoriteType = FavoriteType.STOPAREA
                order = 1
            })
        }.get()

        // The tab lists both, and goes on refreshing them.
        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        val list = { activity.findViewById<RecyclerView>(R.id.results_list) }
        // The count reaching 2 only means the rows exist; the extra settle lets their texts bind
        // before they are read.
        settleUntil { list().adapter!!.itemCount == 2 }
        settle()
        val shown = rows(list())
        assertTrue(shown.toString(), shown.any { "Town Hall" in it } && shown.any { "Market" in it })
        closeApp()
    }

    @Test
    fun aStopFavouriteWithoutItsStopIsListedAndTheOthersRefreshed() {
        val eight = ZonedDateTime.now(server.network.zone).truncatedTo(ChronoUnit.DAYS).plusHours(8)
        server.network.clock = Clock.fixed(eight.toInstant(), server.network.zone)
        // A favourite of a stop, with no line, whose stop area is not given; and the tram's.
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))
        favourite(activity, "T1", "Market", "University")
        back(activity)
        back(activity)
        val dao = GlobalContext.get().get<FavoritesDatabase>().favoriteScheduleDao()
        Executors.newSingleThreadExecutor().submit {
            dao.insert(FavoriteSchedule().apply {
                data = ISSchedule()
                // Every part of the id is null and the schedule has no stop area. The check below
                // needs two rows and the tram's "54 Min", so the other favourite must still
                // refresh.
                favoriteId = "null:null:null:null:null:null"
                favoriteType = FavoriteType.STOPAREA
                order = 1
            })
        }.get()

        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        val list = { activity.findViewById<RecyclerView>(R.id.results_list) }
        settleUntil { list().adapter!!.itemCount == 2 && "54 Min" in shownTexts(activity) }
        closeApp()
    }

    @Test
    fun theDeparturesAreAskedAgainWhenTheFavouritesTabIsShownAgain() {
        val eight = ZonedDateTime.now(server.network.zone).truncatedTo(ChronoUnit.DAYS).plusHours(8)
        server.network.clock = Clock.fixed(eight.toInstant(), server.network.zone)
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))
        favourite(activity, "T1", "Market", "University")
        back(activity)
        back(activity)
        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        settleUntil { "54 Min" in shownTexts(activity) }
        tap(activity, activity.getString(CoreR.string.show_hours_button))
        assertTrue(shownTexts(activity).toString(), "08:04" in shownTexts(activity))

        // The lines tab, then the favourites again five minutes later: the tram of 08:04 has left, the one of 09:04 comes.
        tap(activity, activity.getString(CoreR.string.schedules_tab_lines_title))
        // The clock moves 5 minutes on while the lines tab is shown; 09:04 can only appear if the
        // favourites tab asks the server again when shown.
        server.network.clock = Clock.fixed(eight.plusMinutes(5).toInstant(), server.network.zone)
        tap(activity, activity.getString(CoreR.string.menu_item_favorites))
        settleUntil { "09:04" in shownTexts(activity) }
        // 14..64 step 10 gives 14 … 64; minutes past 59 carry into the hour, so 64 becomes 9 +
        // 64/60 = 9 and 64 % 60 = 4, giving 09:04 as the last.
        assertEquals(listOf((14..64 step 10).joinToString(" ") { "University %02d:%02d".format(8 + it / 60, it % 60) } + " Market"),
            rows(activity.findViewById(R.id.results_list)))
        closeApp()
    }

    private fun back(activity: MainCalbeRio) {
        // Each back press is followed by settle, so the popped screen is gone before the next tap.
        activity.onBackPressed()
        settle()
    }

    /** Opens [line]'s stops from the schedules' lines tab, then [stop]'s departures towards [to], and stars them. */
    private fun favourite(activity: MainCalbeRio, line: String, stop: String, to: String) {
        tap(activity, activity.getString(CoreR.string.schedules_tab_lines_title))
        // Each settleUntil waits until the text about to be tapped is shown, since the next screen
        // loads from the server.
        settleUntil { line in shownTexts(activity) }
        tap(activity, line)
        settleUntil { stop in shownTexts(activity) }
        tap(activity, stop)
        settleUntil { to in shownTexts(activity) }
        tap(activity, activity.getString(CoreR.string.schedule_to_favorite))
        val star = activity.findViewById<View>(R.id.favorite_next_departures_layout)
        // The star's description switching to the remove label confirms the favourite was saved
        // before the caller moves on.
        settleUntil { star.contentDescription == activity.getString(CoreR.string.remove_schedule_to_favorite) }
    }
}

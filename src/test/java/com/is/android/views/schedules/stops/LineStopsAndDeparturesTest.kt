package com.`is`.android.views.schedules.stops

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.R
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.rows
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.touch
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.BackendStandIn
import java.time.Clock
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import com.calberio.core.R as CoreR

/**
 * From the schedules tab, a line's stops, searched, and one stop's next departures both ways, at 08:00; the lines
 * tab's search, which lists the lines that call at a stop of the name typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LineStopsAndDeparturesTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theTramListsItsStopsAndMarketItsDeparturesBothWays() {
        val eight = ZonedDateTime.now(server.network.zone).truncatedTo(ChronoUnit.DAYS).plusHours(8)
        server.network.clock = Clock.fixed(eight.toInstant(), server.network.zone)
        val activity = launchApp()

        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))
        settleUntil { "T1" in shownTexts(activity) }
        tap(activity, "T1")
        val stops = { activity.findViewById<RecyclerView>(R.id.stoplist) }
        settleUntil { stops()?.adapter?.itemCount == 4 }
        assertEquals(listOf("Station", "Market", "Town Hall", "University"), rows(stops()))
        // Searched from the search button above the list, "Mar" leaves Market alone.
        touch(activity.findViewById(androidx.appcompat.R.id.search_button))
        activity.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText("Mar")
        settleUntil { stops().adapter?.itemCount == 1 }
        assertEquals(listOf("Market"), rows(stops()))

        // Trams leave each end every 10 minutes from 5:30; they reach Market 4 minutes after Station, 8 after University.
        tap(activity, "Market")
        settleUntil { "4 Min" in shownTexts(activity) }
        val departures = (activity.navController.getCurrentFragment() as NextDeparturesFragment).requireView().findViewById<RecyclerView>(R.id.results_list)
        // A departure's destination stands beside its wait, not over it.
        val row = departures.findViewHolderForAdapterPosition(1)!!.itemView
        val (destination, wait) = listOf(R.id.destination_text, R.id.time_text).map { id ->
            row.findViewById<View>(id).let { IntArray(2).also(it::getLocationInWindow)[0] to it.width }
        }
        assertTrue("$destination, $wait", wait.second > 0 && destination.first + destination.second <= wait.first)
        assertEquals(
            listOf("University") + (4..54 step 10).map { "University $it Min" } + "Station" + (8..58 step 10).map { "Station $it Min" },
            rows(departures),
        )
        closeApp()
    }

    @Test
    fun theLinesSearchListsTheLinesThatCallAtAStopOfTheNameTyped() {
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))
        settleUntil { "T1" in shownTexts(activity) }
        val search = activity.findViewById<SearchView>(R.id.search_view2)
        touch(search.findViewById(androidx.appcompat.R.id.search_button))
        settle()
        // The search stands above the lines, which take the rest of the screen below it.
        val list = activity.findViewById<View>(R.id.recycle_view_lines)
        val page = list.parent as View
        assertTrue("${search.bottom}, ${list.top}", search.bottom <= list.top && list.bottom == page.height - page.paddingBottom)
        val lines = { rows(activity.findViewById(R.id.recycle_view_lines)) }
        val field = search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // Hospital is a stop of the bus only.
        field.setText("Hosp")
        settleUntil { lines().map { it.substringBefore(" ") } == listOf("2") }
        // No stop is named so.
        field.setText("Zzz")
        settleUntil { lines() == listOf(activity.getString(CoreR.string.schedules_line_empty_search_text)) }
        closeApp()
    }
}

package com.`is`.android.views.disruptions

import android.webkit.WebView
import com.`is`.android.R
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragment
import com.`is`.android.views.disruptions.boards.DisruptionsType
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR

/**
 * The traffic tab's lines board leads to the tram's traffic information and one disruption's details; the bus, from
 * the schedules, has none and its traffic information says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TrafficInformationTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theLinesBoardOpensTheTramsDisruptions() {
        val activity = launchApp()
        tap(activity, activity.binding.bottomNavigation.menu.findItem(com.ncapdevi.fragnav.R.id.navigation_disruptions).title.toString())

        // The tab strip switches to the board of the lines, where the tram shows disrupted (the general board, now off
        // the screen beside it, shows it too: the tap is on the lines board's).
        tap(activity, activity.getString(R.string.general_network_traffic_tab_fragment_lines_title))
        val tram = activity.getString(CoreR.string.line_disruption) + " T1"
        val lines = (activity.navController.getCurrentFragment() as GeneralNetworkTrafficTabFragment).childFragmentManager.fragments
            .filterIsInstance<DisruptionsBoardsFragment>()
            .first { it.requireArguments().getString(DisruptionsBoardsFragment.INTENT_TYPE) == DisruptionsType.BOARDS_LINES.toString() }
        settleUntil { runCatching { tap(lines.requireView(), tram) }.isSuccess }

        // The tram's traffic information: the works at Market now, with their message.
        settleUntil { "Works at Market" in shownTexts(activity) }
        val detail = activity.navController.getCurrentFragment() as LineDetailTabFragment
        assertEquals(1, detail.pager.currentItem)
        val message = detail.requireView().findViewById<WebView>(R.id.message)
        assertTrue(shadowOf(message).lastLoadDataWithBaseURL.data.contains("moved 50 m north"))
        closeApp()
    }

    @Test
    fun theBusTrafficInformationSaysItHasNoDisruption() {
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))
        settleUntil { "2" in shownTexts(activity) }
        tap(activity, "2")
        settleUntil { activity.getString(CoreR.string.traffic_info) in shownTexts(activity) }
        tap(activity, activity.getString(CoreR.string.traffic_info))
        settleUntil { activity.getString(CoreR.string.no_disruption) in shownTexts(activity) }
        closeApp()
    }
}

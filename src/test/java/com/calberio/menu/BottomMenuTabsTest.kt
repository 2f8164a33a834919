/*
 * Starts MainCalbeRio against a backend created before each test and selects bottom-bar items by
 * their titles. Two tests check the schedules screen's pager, the page it settles on, and how that
 * page sits between the tab strip and the bottom bar. The third test finds the menu's Compose
 * entries by their click semantics and triggers the traffic-info entry. Waits go through settle or
 * settleUntil, and each test closes the app before its server stops.
 */
package com.calberio.menu

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calberio.menu.menu.MenuFragment
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.disruptions.boards.DisruptionsBoardsFragment
import com.`is`.android.views.schedules.ModePagerAdapter
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR

/**
 * The main screen's bottom menu (assets/json/bottom_menu.json): its schedules tab opens the schedules screen, and
 * its menu tab the side menu (assets/json/menu.json), whose entries open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class BottomMenuTabsTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() {
        // Closing first means no screen of the test is still running when the server stops.
        closeApp()
        server.stop()
    }

    @Test
    fun theSchedulesTabOpensTheSchedulesScreenOnTheNetworksLines() {
        // Built directly with Robolectric rather than through launchApp. settle(30) lets start-up
        // work run before the tap.
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        settle(30)

        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))

        val schedules = activity.navController.getCurrentFragment() as SchedulesTabFragment
        // The network's layout names the favourites, then the lines of its modes; with no favourite, the lines show.
        assertEquals(2, schedules.pager.adapter!!.count)
        // The pager moves to page 1 only after start-up, so the test waits for it.
        settleUntil { schedules.pager.currentItem == 1 }
        val lines = (schedules.pager.adapter as ModePagerAdapter).getFragment(1)
        assertTrue(lines is LinesFragment)
        // The page starts right under the tab strip and ends right above the bottom bar.
        val tabs = activity.binding.tabLayout
        val page = lines!!.requireView()
        // Index 1 picks the y value from getLocationInWindow. The page's top equals the tab
        // strip's top plus its height.
        assertEquals(IntArray(2).also(tabs::getLocationInWindow)[1] + tabs.height, IntArray(2).also(page::getLocationInWindow)[1])
        // The page's bottom, minus its bottom padding, meets the bottom bar's top.
        assertEquals(IntArray(2).also(activity.binding.bottomNavigation::getLocationInWindow)[1],
            IntArray(2).also(page::getLocationInWindow)[1] + page.height - page.paddingBottom)
    }

    @Test
    fun withTheFavouritesTabAfterTheLinesAndNoFavouriteTheSchedulesScreenStaysOnTheLines() {
        // Set before launch: TRAM and BUS lines come first and favourites second, which puts the
        // lines at index 0.
        server.network.scheduleTabs = listOf("TRAM,BUS", "FAV")
        val activity = launchApp()

        tap(activity, activity.getString(CoreR.string.bottom_bar_item_schedules))

        val schedules = activity.navController.getCurrentFragment() as SchedulesTabFragment
        assertTrue((schedules.pager.adapter as ModePagerAdapter).getFragment(0) is LinesFragment)
        // Even with no favourite, the pager stays on page 0 after settling.
        settle(30)
        assertEquals(0, schedules.pager.currentItem)
    }

    @Test
    fun theMenuTabListsItsEntriesAndTheTrafficInfoEntryOpensTheTrafficInformation() {
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        settle(30)

        tap(activity, activity.getString(CoreR.string.bottom_bar_item_menu))
        assertTrue(activity.navController.getCurrentFragment() is MenuFragment)

        // The menu's entries come from a background load: they show once it ends.
        var entries = emptyList<SemanticsNode>()
        // Up to 40 rounds. Each round settles only while fewer than five clickable nodes show;
        // otherwise it just re-reads them.
        repeat(40) {
            entries = semanticsNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            if (entries.size < 5) settle(30)
        }
        // Each title joins the node's text values with spaces. A node without text gives an empty
        // title.
        val titles = entries.map { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") }
        // The cards of assets/json/menu.json's primary items, in their order: the account card, then the journeys'.
        val cards = listOf(CoreR.string.nav_register, CoreR.string.bottom_bar_item_itinerary, CoreR.string.bottom_bar_item_schedules,
            CoreR.string.bottom_bar_item_lines, CoreR.string.bottom_bar_item_info_traffic).map(activity::getString)
        // The first five clickable entries must be these cards, in this order.
        assertEquals(cards, titles.take(5))
        val trafficInfo = cards.last()

        // Runs the traffic-info card's click action directly through its semantics.
        entries[titles.indexOf(trafficInfo)].config[SemanticsActions.OnClick].action!!.invoke()
        settle(30)

        // The traffic information: the network's board and its lines' board, in two tabs.
        val traffic = activity.navController.getCurrentFragment() as GeneralNetworkTrafficTabFragment
        assertEquals(2, traffic.pager.adapter!!.count)
        // The first child fragment must be the boards screen.
        assertTrue(traffic.childFragmentManager.fragments.first() is DisruptionsBoardsFragment)
    }

    private fun tap(activity: MainCalbeRio, title: String) {
        // Selects the one item whose title matches. single fails if no item or several items share
        // that title.
        val menu = activity.binding.bottomNavigation.menu
        activity.binding.bottomNavigation.selectedItemId =
            (0 until menu.size()).map { menu.getItem(it) }.single { it.title == title }.itemId
        settle(30)
    }
}

/*
 * Drives the launched app to the traffic tab, where generalBoard picks, among the child fragments
 * of GeneralNetworkTrafficTabFragment, the DisruptionsBoardsFragment whose INTENT_TYPE argument is
 * BOARD. It then waits until that fragment's list has items. One test flips the Now and Coming-up
 * toggles and opens T1's works from the board. The other clicks the board's last card and checks
 * that the current fragment is unchanged. The server starts when the class is instantiated and
 * stops after each test.
 */
package com.`is`.android.views.disruptions.boards

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.`is`.android.R
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.disruptions.states.adapterdelegates.DisruptionsStatesBusSearchAdapterDelegate.DisruptionsStatesBusSearchHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR

/** The traffic tab's general board: one of "Now" and "Coming up" checked at a time, the tram's section shows T1 disrupted, and the bus card's search, absent from the build, opens nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GeneralBoardTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    /** The traffic tab, on its general board (its first page), once the board is listed. */
    private fun generalBoard(activity: MainCalbeRio): RecyclerView {
        tap(activity, activity.binding.bottomNavigation.menu.findItem(com.ncapdevi.fragnav.R.id.navigation_disruptions).title.toString())
        val tabs = activity.navController.getCurrentFragment() as GeneralNetworkTrafficTabFragment
        // Several boards live side by side under the tab fragment, so the one with the BOARD type
        // is chosen rather than the first fragment found.
        val board = tabs.childFragmentManager.fragments.filterIsInstance<DisruptionsBoardsFragment>()
            .first { it.requireArguments().getString(DisruptionsBoardsFragment.INTENT_TYPE) == DisruptionsType.BOARD.toString() }
        val list = board.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The board fills asynchronously from the server; reading the list before this wait could
        // still find no items.
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    @Test
    fun theTramsSectionShowsT1DisruptedAndOpensItsWorks() {
        val activity = launchApp()
        val board = generalBoard(activity)
        // "Coming up" and "Now": one checked at a time.
        val toggles = ((board.parent as View).parent as View).findViewById<MaterialButtonToggleGroup>(R.id.currentFutureButtonGroup)
        tap(toggles, activity.getString(R.string.disruptions_tab_future))
        // checkedButtonIds holding only the second child's id shows that tapping "Coming up"
        // unchecked "Now"; the next tap checks the reverse.
        assertEquals(listOf(toggles.getChildAt(1).id), toggles.checkedButtonIds)
        tap(toggles, activity.getString(R.string.disruptions_tab_current))
        assertEquals(listOf(toggles.getChildAt(0).id), toggles.checkedButtonIds)
        tap(board, activity.getString(CoreR.string.line_disruption) + " T1", wait = 600)
        settleUntil { "Works at Market" in shownTexts(activity) }
        closeApp()
    }

    @Test
    fun theBusCardOpensNothingWithoutItsSearch() {
        val activity = launchApp()
        val list = generalBoard(activity)
        // The bus search card is the board's last item, so it is scrolled into view and laid out
        // before its holder can be fetched.
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        settle(1)
        val card = list.findViewHolderForAdapterPosition(last) as DisruptionsStatesBusSearchHolder
        // performClick returns true because a click listener is set, yet the current fragment
        // stays the traffic tab.
        assertTrue(card.itemView.performClick())
        settle()
        assertTrue(activity.navController.getCurrentFragment() is GeneralNetworkTrafficTabFragment)
        closeApp()
    }
}

/*
 * Launches the app against a server started for each test instance, opens the menu tab, scrolls
 * the first scrollable Compose node down, and clicks the useful links entry. It then checks that a
 * UsefulLinkFragment is showing and that the link titles and descriptions from the server are on
 * screen.
 */
package com.`is`.android.views.usefullinks

import androidx.compose.ui.semantics.SemanticsActions
import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR

/** The menu's useful links entry lists the network's links, each with what it offers. */
@RunWith(RobolectricTestRunner::class)
class UsefulLinksTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theMenuListsTheNetworksUsefulLinks() {
        val activity = launchApp()
        tap(activity, activity.getString(CoreR.string.bottom_bar_item_menu))
        // Lets the menu load before its scrollable node is looked up.
        settle(60)
        // The entry sits among the menu's second items, further down its list.
        semanticsNodes(activity.window.decorView).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 3000f)
        // Settles after the scroll so the entry has been laid out before it is clicked.
        settle()
        click(activity, activity.getString(CoreR.string.nav_useful_links))
        settle(60)
        assertTrue(activity.navController.getCurrentFragment() is UsefulLinkFragment)
        // The message is the list of shown texts, so a failure shows what was on screen.
        assertTrue(shownTexts(activity).toString(), shownTexts(activity).containsAll(listOf("Lost property", "Items found on trams and buses", "Fares")))
        closeApp()
    }
}

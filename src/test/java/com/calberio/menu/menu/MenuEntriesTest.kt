package com.calberio.menu.menu

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.menu.licences.LicensesFragment
import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.openFromMenu
import com.`is`.android.koin.scrollToEnd
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.untilShown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR
import com.calberio.menu.R as MenuR

/**
 * A new user walks the menu tab's entries (assets/json/menu.json): each opens its screen, in the menu's order. A tall
 * screen shows the whole list at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class MenuEntriesTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun eachEntryOpensItsScreen() {
        val activity = launchApp()
        val screens = listOf(
            "AuthenticationMainFragment", "HomeFragment", "SchedulesTabFragment", "SchedulesTabFragment",
            "GeneralNetworkTrafficTabFragment", "PortfolioContainerFragment", "BuyTicketsFragment",
            "PortfolioContainerFragment", "EvidencesListFragment", "ChooseTicketingProfileFragment", "FavoriteTabFragment",
            "NetworkPlansFragment", "RidesharingFragment", "OtherModesTabFragment", "OtherModesTabFragment", "UsefulLinkFragment",
            "SettingsFragment", "AccessibilitySettingsFragment", "PrivacyHomeFragment", "LicensesFragment",
            activity.getString(CoreR.string.cgvu_url), "MenuFragment", "BaseContentWebViewActivity"
        )
        val opened = screens.indices.map { index ->
            openFromMenu(activity)
            val entries = semanticsNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ShadowToast.reset()
            entries[index].config[SemanticsActions.OnClick].action!!.invoke()
            settle(30)
            // A screen of the app, another activity or a page; the contact entry's picker shows over the menu.
            val started = shadowOf(activity).nextStartedActivity
            (started?.component?.shortClassName?.substringAfterLast('.') ?: started?.dataString ?: ShadowToast.getTextOfLatestToast()
                ?: activity.navController.getCurrentFragment()!!::class.java.simpleName).also {
                activity.navController.popBackToRootFragment()
            }
        }
        assertEquals(screens, opened)
        // The screen closes and Compose's last frame runs, as the other tests' screens do.
        activity.finish()
        settle()
    }

    /**
     * On a 411×891 dp phone, the licences opened from the menu show their first row right under the toolbar, and their
     * list, a screen without the bottom bar, reaches the screen's bottom.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theLicencesShowTheirFirstRowUnderTheToolbar() {
        val activity = launchApp()
        openFromMenu(activity)
        scrollToEnd(activity)
        click(activity, activity.getString(MenuR.string.menu_item_acknowlegments), wait = 100)
        untilShown(activity) { it is LicensesFragment }
        settle()
        val list = activity.findViewById<RecyclerView>(MenuR.id.recycler_view)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(activity.binding.mainInstantAppBarLayout.bottom, IntArray(2).also(first::getLocationInWindow)[1])
        assertEquals(activity.binding.frameContainer.height, IntArray(2).also(list::getLocationInWindow)[1] + list.height - list.paddingBottom)
        assertTrue(shownTexts(first).toString(), "AdapterDelegates" in shownTexts(first))
        closeApp()
    }

    @Test
    fun aContactPickedFromTheNetworksContacts() {
        val activity = launchApp()
        openFromMenu(activity, activity.getString(CoreR.string.menu_item_contact_us))
        // The picker lists the network's e-mail and phone; the phone opens the dialer on its number.
        settleUntil { shownTexts(activity).containsAll(listOf("Customer service", "Info line")) }
        tap(activity, "Info line")
        assertEquals("tel:+441632960123", shadowOf(activity).nextStartedActivity.dataString)
        closeApp()
    }
}

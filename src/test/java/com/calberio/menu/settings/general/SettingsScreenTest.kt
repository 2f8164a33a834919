/*
 * Runs the settings screen inside Robolectric against the BackendStandIn server, which is started
 * before and stopped after each test. The test opens the main activity and navigates to the
 * settings destination that the menu targets give for the configured menu version. It then reads
 * the view model's item list and checks that the first value item is the language. Finally it
 * checks that running the open-source libraries item's own action lands on the licences fragment.
 */
package com.calberio.menu.settings.general

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.menu.R
import com.calberio.menu.menu.domain.MenuTargets
import com.calberio.menu.menu.licences.LicensesFragment
import com.`is`.android.koin.settle
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.views.MainCalbeRio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** The settings screen, as the menu's settings entry opens it: its sections, and its libraries entry opening the licences. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        // Kept in a field because stop needs the same server to shut it down after the test.
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theSettingsListTheLanguageAndTheirLibrariesEntryOpensTheLicences() {
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        // Called after each step that can post work, so that later reads see that work's result.
        settle()
        // The destination depends on the configured menu version, and the !! fails the test if
        // that entry has no fragment navigation.
        val entry = MenuTargets.settings(activity.resources.getInteger(R.integer.menu_configuration_version)).fragmentNavigation!!
        activity.navController.navigate(entry.fragment, entry.bundle)
        settle()

        val settings = activity.navController.getCurrentFragment() as SettingsFragment
        val items = settings.viewModel.list.value!!
        assertEquals(activity.getString(R.string.langage), items.filterIsInstance<SettingsItem.Value<*>>().first().title)
        // single fails if zero or several default items carry the libraries title.
        val libraries = items.filterIsInstance<SettingsItem.Default>().single { it.title == activity.getString(com.calberio.core.R.string.settings_open_source_libraries) }

        // The action receives its own item as its argument.
        libraries.action(libraries)
        settle()

        assertTrue(activity.navController.getCurrentFragment() is LicensesFragment)
    }
}

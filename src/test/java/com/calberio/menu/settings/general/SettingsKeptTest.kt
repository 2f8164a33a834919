package com.calberio.menu.settings.general

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.calberio.menu.R
import com.`is`.android.koin.openFromMenu
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.settle
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
import com.`is`.android.koin.untilShown
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.base.BaseContentWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR
import com.`is`.android.R as AppR

/**
 * From the menu's settings: the legal notices open the network's page in the web view; the accessibility switch turned
 * off (the start turns it on), and English chosen; both are kept when the user comes back, and the app starts again in
 * English on one screen. A tall screen shows the whole menu at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class SettingsKeptTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theAccessibilitySwitchAndTheLanguageAreKept() {
        val activity = launchApp()
        val accessibilities = activity.getString(R.string.pref_display_accessibilities)
        openSettings(activity)
        // The version row reads the manifest's version; the legal notices open as a page of the network, in English.
        val version = activity.getString(CoreR.string.settings_app_version_title, activity.getString(CoreR.string.full_app_name))
        assertTrue(findAll(row(activity, version)).any { it is TextView && it.text == "1.0" })
        tap(activity, activity.getString(CoreR.string.pref_legals))
        // Android starts the web view's screen from the intent, which loads the page under its title, with Up, which closes it.
        Robolectric.buildActivity(BaseContentWebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().use { legals ->
            settle()
            assertEquals("https://transit-portal.example/legals/7_en", shadowOf(legals.get().findViewById<WebView>(AppR.id.webView)).lastLoadedUrl)
            val toolbar = legals.get().findViewById<Toolbar>(AppR.id.toolbar)
            assertEquals(listOf(activity.getString(CoreR.string.pref_legals)), shownTexts(toolbar))
            findAll(toolbar).single { it is ImageButton }.performClick()
            assertTrue(legals.get().isFinishing)
        }
        tap(activity, accessibilities)
        settle()
        openSettings(activity)
        assertTrue(!findAll(row(activity, accessibilities)).filterIsInstance<CompoundButton>().single().isChecked)

        // The language picker: cancelled first, then English chosen; the app starts again in it.
        tap(activity, activity.getString(R.string.langage))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        tap(activity, activity.getString(R.string.langage))
        val languages = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // It offers only the languages whose words the app holds.
        assertEquals(listOf(activity.getString(CoreR.string.app_lang_device), "English"), (0 until languages.count).map { languages.adapter.getItem(it).toString() })
        languages.performItemClick(null, 1, 1)
        settle()
        val again = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainCalbeRio
        // One screen shows: the menu's tab, where the settings were opened, in place of the screens that Android restored.
        assertEquals(listOf("MenuFragment"), shownScreens(again))
        openSettings(again)
        assertEquals(listOf("SettingsFragment"), shownScreens(again))
        assertTrue(findAll(row(again, again.getString(R.string.langage))).any { it is TextView && it.text == "English" })
        again.finish()
        settle()
    }

    private fun openSettings(activity: MainCalbeRio) {
        openFromMenu(activity, activity.getString(R.string.menu_item_settings))
        untilShown(activity) { it is SettingsFragment }
    }

    /** The screens that the main container shows. */
    private fun shownScreens(activity: MainCalbeRio) = activity.supportFragmentManager.fragments
        .filter { it.id == AppR.id.main_fragment_container && it.isVisible }.map { it::class.java.simpleName }

    /** The shown settings list's row that shows [title]. */
    private fun row(activity: MainCalbeRio, title: String): View {
        val list = findAll(activity.navController.getCurrentFragment()!!.requireView()).filterIsInstance<RecyclerView>().single()
        return (0 until list.childCount).map(list::getChildAt).single { child -> findAll(child).any { it is TextView && it.text == title } }
    }

    private fun findAll(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { findAll(view.getChildAt(it)) } else emptyList()
}

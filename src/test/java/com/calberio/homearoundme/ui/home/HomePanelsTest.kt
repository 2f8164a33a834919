/*
 * Launches the app against the server that BackendStandIn.start brings up for each test instance,
 * and reads the home's sheet through its Compose semantics nodes. The first test checks the
 * favourite places' panel texts and that its add button starts FavoriteDestinationCreateActivity.
 * The second measures the unset home's title layout, touches add with motion events, builds the
 * started form with Robolectric and checks its toolbar title's contrast. Each test closes the app
 * itself, while @After only stops the server.
 */
package com.calberio.homearoundme.ui.home

import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR
import com.`is`.android.R as AppR

/** The home's sheet shows the panels of the network's layout; the favourite places' unset home opens its creation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn, for the title's width
class HomePanelsTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theHomeShowsItsPanelsAndTheUnsetHomeOpensItsCreation() {
        val activity = launchApp()
        settle(40)
        // Every Text semantics entry of every node is flattened into plain strings, so that panel
        // titles drawn by Compose can be looked up.
        val texts = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The favourite places' panel: home and work, neither set yet.
        val panel = listOf(CoreR.string.home_bottom_sheet_header_favorite_places, CoreR.string.favorite_default_name_home, CoreR.string.work)
        assertTrue(texts.toString(), texts.containsAll(panel.map(activity::getString)))

        click(activity, activity.getString(CoreR.string.home_bottom_sheet_favorite_place_add))
        // The click only records the started intent, and its component names the activity that
        // would open.
        assertEquals(FavoriteDestinationCreateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        closeApp()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theUnsetHomeShowsItsTitleAndItsFormsToolbarReads() {
        val activity = launchApp()
        settle(40)
        val nodes = semanticsNodes(activity.window.decorView)
        // Finds the first node carrying exactly this text; first throws if no node does.
        fun node(text: String) = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // The unset home's title beside its "add" button shows whole, on one line.
        val title = mutableListOf<TextLayoutResult>().also {
            // Running the GetTextLayoutResult action appends the node's current layout to the
            // list, and single fails unless exactly one layout was given.
            node(activity.getString(CoreR.string.favorite_default_name_home)).config[SemanticsActions.GetTextLayoutResult].action!!(it)
        }.single()
        assertTrue("${title.lineCount} lines", title.lineCount == 1 && !title.isLineEllipsized(0))

        // A finger on its "add" opens the form, whose toolbar's title reads on its background.
        val add = node(activity.getString(CoreR.string.home_bottom_sheet_favorite_place_add)).boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        // A down event, then an up event 50 ms later, both at the centre of add's bounds, go
        // through the decor view's own touch dispatch rather than a direct click. Each event is
        // recycled after use.
        listOf(MotionEvent.ACTION_DOWN to time, MotionEvent.ACTION_UP to time + 50).forEach { (action, at) ->
            MotionEvent.obtain(time, at, action, add.x, add.y, 0).also { activity.window.decorView.dispatchTouchEvent(it) }.recycle()
        }
        settle()
        val form = Robolectric.buildActivity(FavoriteDestinationCreateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val toolbar = form.findViewById<Toolbar>(AppR.id.toolbar)
        // The toolbar holds its title in a child TextView, which is matched on the toolbar's title
        // text; single fails if there is none or several.
        val titleView = (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<TextView>().single { it.text == toolbar.title }
        val background = (toolbar.background as ColorDrawable).color
        assertFalse(titleView.text.isBlank())
        // 4.5:1 is the WCAG minimum contrast for normal-size text.
        assertTrue(ColorUtils.calculateContrast(titleView.currentTextColor, background) >= 4.5)
        closeApp()
    }
}

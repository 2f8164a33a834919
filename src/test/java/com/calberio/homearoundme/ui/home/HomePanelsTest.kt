package com.calberio.homearoundme.ui.home

import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn
import com.calberio.core.R as CoreR

/** The home's sheet shows the panels of the network's layout; the favourite places' unset home opens its creation. */
@RunWith(RobolectricTestRunner::class)
class HomePanelsTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun theHomeShowsItsPanelsAndTheUnsetHomeOpensItsCreation() {
        val activity = launchApp()
        settle(40)
        val texts = semanticsNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The favourite places' panel: home and work, neither set yet.
        val panel = listOf(CoreR.string.home_bottom_sheet_header_favorite_places, CoreR.string.favorite_default_name_home, CoreR.string.work)
        assertTrue(texts.toString(), texts.containsAll(panel.map(activity::getString)))

        click(activity, activity.getString(CoreR.string.home_bottom_sheet_favorite_place_add))
        assertEquals(FavoriteDestinationCreateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        closeApp()
    }
}

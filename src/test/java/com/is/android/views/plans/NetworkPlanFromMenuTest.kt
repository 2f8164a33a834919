package com.`is`.android.views.plans

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.calberio.feature.transport.networkplans.domain.MapDownloaderService
import com.`is`.android.koin.click
import com.`is`.android.koin.closeApp
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.launchApp
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.shownTexts
import com.`is`.android.koin.tap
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
import standin.server.BackendStandIn
import java.io.File
import com.calberio.core.R as CoreR

/** The menu's plans entry lists the network's plan; tapped, the plan is downloaded, then opened in a PDF viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NetworkPlanFromMenuTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun thePlanIsDownloadedThenOpened() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val activity = launchApp()
        tap(activity, activity.binding.bottomNavigation.menu.findItem(com.ncapdevi.fragnav.R.id.navigation_menu).title.toString())
        // The plans entry is further down the menu: the user scrolls to it.
        settleUntil {
            runCatching { click(activity, activity.getString(CoreR.string.menu_item_plans)) }.isSuccess.also { found ->
                if (!found) semanticsNodes(activity.window.decorView).firstOrNull { SemanticsActions.ScrollBy in it.config }
                    ?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, 300f) }
            }
        }
        settleUntil { "Network map" in shownTexts(activity) }

        // Not on the phone yet: the tap starts its download, which the system runs.
        tap(activity, "Network map")
        val download = app.nextStartedService
        assertEquals(MapDownloaderService::class.java.name, download.component!!.className)
        Robolectric.buildService(MapDownloaderService::class.java, download).create().startCommand(0, 1)

        // Saved, the plan opens in a PDF viewer (the user picks it in the system's chooser).
        var viewer: Intent? = null
        settleUntil {
            tap(activity, "Network map")
            viewer = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                ?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            viewer != null
        }
        viewer!!
        assertEquals(listOf(Intent.ACTION_VIEW, "application/pdf"), listOf(viewer!!.action, viewer!!.type))
        val file = File(MapDownloaderService.getFileLocation(activity), viewer!!.data!!.lastPathSegment!!)
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF-"))
        closeApp()
    }
}

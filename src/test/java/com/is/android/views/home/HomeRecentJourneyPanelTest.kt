/*
 * Boots the app's dependency graph with the home map module against a local server, limits the
 * layout's home panels to the recent roadmap, and stores one recent journey. It then polls the
 * widgets view model until its sections appear. The assertions expect exactly one section, holding
 * one data section with one widget. That widget's departure and arrival are the start and end
 * names of the first path in the journey JSON.
 */
package com.`is`.android.views.home

import android.os.Looper
import com.calberio.homearoundme.koin.HomeAroundMeMapModule
import com.calberio.homearoundme.ui.widgets.HomeWidgetsViewModel
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteRoadmapWidget
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.model.JourneyItem
import com.calberio.repository.journey.data.model.JourneyType
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn

/** The home's recent journey panel, which the network's layout names, shows the journey last looked up. */
@RunWith(RobolectricTestRunner::class)
class HomeRecentJourneyPanelTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        // The spread turns the module list into varargs; the returned server handle is kept so
        // stop() can close it after each test.
        server = startAppAgainstStandIn(*HomeAroundMeMapModule().koinModules().toTypedArray())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theRecentJourneyPanelShowsTheLastJourney() {
        // With only this one panel named, single() on the sections can succeed; a second name
        // would add a second section.
        server.network.homePanels = listOf("RECENT_ROADMAP")
        val journey = """{"id":"J1","journeyType":1,"paths":[{"mode":"TRAM",
            "start":{"id":"SP_STATION","name":"Station","lat":47.2,"lon":3.1},
            "end":{"id":"SP_UNIVERSITY","name":"University","lat":47.215,"lon":3.124}}]}"""
        // runBlocking waits for the save to finish, so the journey is stored before the view model
        // is fetched and loads its panels.
        runBlocking { GlobalContext.get().get<JourneyRepository>().saveRecentJourney(JourneyItem("R1", journey, JourneyType.RECENT)) }

        val viewModel = GlobalContext.get().get<HomeWidgetsViewModel>()
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds, draining the main looper each round so posted work runs; if
        // time runs out, single() below throws on the empty list.
        while (viewModel.sections.value.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val (header, sections) = viewModel.sections.value.single()
        assertEquals(HomePanelsV2.RECENT_ROADMAP.name, header!!.key)
        val widget = (sections.single() as DataSection).items.single()
        assertTrue(widget is FavoriteRoadmapWidget)
        assertEquals("Station" to "University", (widget as FavoriteRoadmapWidget).departure to widget.arrival)
    }
}

package com.calberio.repository.core.layouts

import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.route.domain.FetchJourneyOptionsUseCase
import com.calberio.route.koin.settings
import com.dropbox.android.external.store4.StoreResponse
import com.dropbox.android.external.store4.fresh
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/**
 * The network's screen layout, fetched again only when the server's copy is newer than the app's, and the journey
 * settings' modes of the itinerary layout.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn(settings)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theAppKeepsItsLayoutUntilTheServersChanges() = runBlocking {
        val layouts = GlobalContext.get().get<LayoutsRepository>().getLayouts()
        val network = server.network

        val first = layouts.fresh(Unit)
        assertEquals(listOf(Modes.TRAM, Modes.BUS), first.modes)
        assertEquals(HomePanels.FAVOURITE_PLACES, first.homePanels.first())

        // Changed panels under the same date: the server answers "not modified" and the app keeps its copy.
        network.homePanels = listOf("BANNERS")
        assertEquals(first.homePanels, layouts.fresh(Unit).homePanels)

        network.layoutUpdated = network.layoutUpdated.plusDays(1)
        assertEquals(listOf(HomePanels.BANNERS), layouts.fresh(Unit).homePanels)

        // The journey settings offer the modes that the network's lines run; the saved choice stays ticked.
        val options = GlobalContext.get().get<FetchJourneyOptionsUseCase>()(setOf(Modes.BUS))
            .first { it is StoreResponse.Data }.requireData()
        assertEquals(listOf(Modes.TRAM to false, Modes.BUS to true), options.getValue("Public transport").map { it.mode to it.enabled })
    }
}

/*
 * Reads area disruptions and sub-networks from the server through the Koin graph that start builds
 * with disruptionsBoardsModule. It then checks that three views built from that data agree: the
 * areas list from DisruptionsItemsBuilder, one area's sub-networks from GetAreaSubnetworksUseCase,
 * and the sub-networks board from BoardsRepository. Both item lists open with a Section item, and
 * both sections read "1/2".
 */
package com.`is`.android.views.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.dropbox.android.external.store4.fresh
import com.`is`.android.data.disruptions.boards.BoardDisruptionItem
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.domain.disruptions.boards.v2.DisruptionsItemsBuilder
import com.`is`.android.domain.disruptions.boards.v2.GetAreaSubnetworksUseCase
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.server.BackendStandIn

/** The areas' board (the disrupted areas among all), an area's screen (its disrupted sub-networks) and the sub-networks' board. */
@RunWith(RobolectricTestRunner::class)
class AreaDisruptionBoardsOnServerTest {

    private lateinit var server: BackendStandIn
    /**
     * A getter, not a stored value, so each access reads the Koin context that start created for
     * the current test.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn(disruptionsBoardsModule)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTramsDisruptionsShowInTheTownCentreAndItsTramNetworkOnly() = runBlocking {
        // The tram, which serves only the town centre, has works now and an evening cut to come; the buses run normally.
        val areas = koin.get<DisruptionRepository>().getBoardAreasDisruptions().fresh(Unit)
        val now = koin.get<DisruptionsItemsBuilder>().buildAreasItems(areas, true)
        assertEquals("1/2", (now[0] as BoardDisruptionItem.Section).additionalText)
        assertEquals(listOf("Town centre"), now.filterIsInstance<BoardDisruptionItem.AreaDisruptions>().map { it.name })

        val centre = koin.get<GetAreaSubnetworksUseCase>()("AREA-CENTRE", false)
        assertEquals("1/2", (centre[0] as BoardDisruptionItem.Section).additionalText)
        val tram = centre[1] as BoardDisruptionItem.SubnetworkDisruptions
        assertEquals("Tram network" to "CRITICAL", tram.name to tram.criticity)
        // The evening cut lies ahead, so it sits among the tram's future disruptions here, while
        // the market works, which run now, show up among the current ones on the sub-networks
        // board below.
        assertEquals(listOf("D-T1-EVENINGS"), tram.timeSorted.futureDisruptions.map { it.id })

        val subNetworks = (koin.get<BoardsRepository>().getBoardsSubnetworks() as Result.Success).data
        val disrupted = subNetworks.getSubNetworksWithDisruption(true)
        assertEquals(listOf("SN-TRAM"), disrupted.map { it.id })
        assertEquals(listOf("D-MARKET-WORKS"), subNetworks.getTimeSortedDisruptionsForSubNetwork(disrupted[0]).currentDisruptions.map { it.id })
    }
}

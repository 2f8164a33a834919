/*
 * Queries the app's disruption repositories against the server's disruptions and checks what three
 * consumers receive: the lines board, the disruptions screen and the favourite lines' badge. Each
 * call that returns a Result is cast to Result.Success, so a failure result ends the test with a
 * ClassCastException.
 */
package com.`is`.android.views.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository as CoreDisruptionRepository
import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel
import com.`is`.android.data.disruptions.boards.BoardsRepository
import com.`is`.android.koin.offMain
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

/** The disruptions board, the disruptions screen and the favourite lines' disruptions, from the server's disruptions now. */
@RunWith(RobolectricTestRunner::class)
class DisruptionBoardsOnServerTest {

    private lateinit var server: BackendStandIn
    /**
     * A getter, so each test reads the Koin context that start has just created for it.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn(disruptionsBoardsModule)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theBoardSplitsTheLinesDisruptionsIntoCurrentAndComing() = runBlocking {
        val boards = koin.get<BoardsRepository>()

        // The tram has works now and an evening cut from the day after tomorrow; the bus runs normally.
        val disrupted = (boards.getBoardsLines(1) as Result.Success).data
        assertEquals(listOf("T1"), disrupted.lines.map { it.id })
        assertEquals(listOf("D-MARKET-WORKS"), disrupted.lines[0].disruptions.currents.map { it.id })
        assertEquals(listOf("D-T1-EVENINGS"), disrupted.lines[0].disruptions.futures.map { it.id })
        assertEquals("Works at Market", disrupted.disruptions.first { it.id == "D-MARKET-WORKS" }.title)
        assertEquals(listOf("T1", "B2"), (boards.getBoardsLines(0) as Result.Success).data.lines.map { it.id })

        // The favourite lines' badge counts the lines disrupted now.
        val lines = koin.get<CoreDisruptionRepository>().getLinesDisruption(listOf("T1", "B2"))
        assertEquals(listOf("T1"), lines.map { it.id })
    }

    @Test
    fun theDisruptionsScreenListsTheNetworksAndTheLinesDisruptionsAndOpensOne() = offMain {
        val disruptions = koin.get<DisruptionRepository>()

        val general = (disruptions.callGeneralDisruptions(DisruptionViewModel.DISRUPTION_CONTEXT_INFO) as Result.Success).data
        assertEquals(listOf("New fares"), general.map { it.title })
        // Both tram disruptions are listed here, the one running now and the one still to come.
        val onLines = (disruptions.callLineDisruptions() as Result.Success).data
        assertEquals(listOf("D-MARKET-WORKS", "D-T1-EVENINGS"), onLines.map { it.id })

        assertEquals("Works at Market", disruptions.callDetailedDisruption("D-MARKET-WORKS")?.title)
        // An unknown id gives null rather than a failure result.
        assertEquals(null, disruptions.callDetailedDisruption("D-UNKNOWN"))
    }
}

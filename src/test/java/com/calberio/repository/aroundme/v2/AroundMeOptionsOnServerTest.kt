/*
 * Tests the around-me map options served by the BackendStandIn server, and the mapping of
 * clustered stop responses. The first test takes the repository from Koin and fetches map options
 * for the default and the clustering contexts. It checks the categories in order, the stop
 * filter's modes and sub-level flag, and that clustering yields a clustered line stop point type.
 * The second test builds a cluster response by hand and converts it with toLineStopPoint, checking
 * that each line stays paired with its own stop point.
 */
package com.calberio.repository.aroundme.v2

import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.proximity.data.model.ProximityConfigContext
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.LineStopPointResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.toLineStopPoint
import com.dropbox.android.external.store4.fresh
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

/** The around-me map's filters, as the server offers them for its network and the map's kind. */
@RunWith(RobolectricTestRunner::class)
class AroundMeOptionsOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theStopsFilterOffersTheLinesModesAndTheClusteringMapGetsClusteredStops() = runBlocking {
        // The store4 fresh call skips any cached value, so each call below asks the server.
        val options = GlobalContext.get().get<AroundMeV2Repository>().mapOptions

        val filters = options.fresh(ProximityConfigContext.DEFAULT).filters.map { it.filters }
        assertEquals(listOf(ProximityFilters.Category.PUBLICTRANSPORT, ProximityFilters.Category.POINTOFINTEREST), filters.map { it.category })
        // Index 0 is the public transport group, as the category check above shows; single fails
        // unless it holds exactly one type.
        val stops = filters[0].types.single() as ProximityFilters.Type.StopArea
        // Two modes to choose between: the filter has a sub-level
        assertEquals(setOf(Modes.TRAM, Modes.BUS) to true, stops.modes.keys to stops.filterable)

        val clustered = options.fresh(ProximityConfigContext.CLUSTERING).filters.map { it.filters }
            .single { it.category == ProximityFilters.Category.PUBLICTRANSPORT }
        // Compares classes, because only the kind of type matters here.
        assertEquals(ProximityFilters.Type.ClusteredLineStopPoint::class, clustered.types.single()::class)
    }

    @Test
    fun eachLineOfAClusteredStopKeepsItsOwnStopPoint() {
        fun line(id: String) = LineResponse(id = id, sName = id, operatorId = "OP", mode = "TRAM")
        fun stopPoint(id: String) = StopPointResponse(id = id, name = "Stop $id", lat = 45.0, lon = 4.0)
        // Both lines share the cluster's position but point to different stop points, A and B.
        val cluster = ClusteredLineStopPointResponse(
            lat = 45.0,
            lon = 4.0,
            lineStopPoints = listOf(
                LineStopPointResponse(line("T1"), stopPoint("A")),
                LineStopPointResponse(line("T2"), stopPoint("B")),
            ),
        ).toLineStopPoint()

        assertEquals(listOf("T1" to "A", "T2" to "B"), cluster.lines.map { it.line.id to it.stopPoint.id })
    }
}

/*
 * Asks the line-stops and line-real-time use cases, as Koin provides them, about tram T1 on the
 * test backend, with the backend's clock fixed at 08:03 in the network's zone. It checks each
 * direction's name and stops, that the outward shape runs exactly through the stops, and where
 * each of the two 08:00 runs is placed.
 */
package com.`is`.android.domain.usecases.realtime

import com.calberio.core.utilities.result.Result
import com.calberio.maps.PolyUtil
import com.`is`.android.data.line.model.LineVehicle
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
import java.time.Clock
import java.time.ZonedDateTime

/** The line map: the tram's ways with their stops and shape, and its runs under way, placed on the line by the timetable. */
@RunWith(RobolectricTestRunner::class)
class LineVehiclesOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
        val zone = server.network.zone
        // Fixing the server's clock makes the runs' positions the same on every run of the test:
        // at 08:03 both 08:00 runs are 3 minutes past their first stop.
        server.network.clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 8, 3, 0, 0, zone).toInstant(), zone)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theMapDrawsTheWaysAndTheTramsThreeQuartersToTheirNextStop() = runBlocking {
        // The cast fails the test with a ClassCastException if the use case returns anything but a
        // success.
        val stops = (GlobalContext.get().get<GetBusLineStopsUseCase>()("T1") as Result.Success).data
        val outwardWay = stops.outwardDirection!!
        assertEquals("University", outwardWay.name)
        assertEquals(listOf("Station", "Market", "Town Hall", "University"), outwardWay.stops.map { it.name })
        // Rounding to five decimals, the precision of an encoded polyline, lets the decoded shape
        // be compared point by point with the stops: the shape must have one point per stop and no
        // others.
        val shape = PolyUtil.decodeToPair(outwardWay.shapes.single()).map { (lat, lon) -> Math.round(lat * 1e5) to Math.round(lon * 1e5) }
        assertEquals(outwardWay.stops.map { Math.round(it.position.latitude * 1e5) to Math.round(it.position.longitude * 1e5) }, shape)
        assertEquals("Station", stops.returnDirection!!.name)

        val vehicles = (GlobalContext.get().get<GetBusLineRealTimeUseCase>()("T1") as Result.Success).data.sortedBy { it.id }

        // The 08:00 runs left Station and University 3 minutes ago; Market and Town Hall are 4 minutes on.
        assertEquals(listOf("T1-OUT-0800", "T1-RET-0800"), vehicles.map { it.id })
        val outward = vehicles[0] as LineVehicle.Outward
        // With 4 minutes between stops and 3 of them gone, each run is 0.75 of the way along its
        // first segment; the expected coordinates are that point, within 1e-6.
        assertEquals(47.20375, outward.latLng.latitude, 1e-6)
        assertEquals(3.106, outward.latLng.longitude, 1e-6)
        assertEquals(47.21125, vehicles[1].latLng.latitude, 1e-6)
    }
}

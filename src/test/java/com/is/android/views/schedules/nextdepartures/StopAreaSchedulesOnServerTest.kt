/*
 * Starts the app against BackendStandIn with the network's clock fixed at 08:00 in its zone, then
 * calls instantServicev3 endpoints directly. Departure responses go through
 * NextDepartureAdapterItemFactory and are turned into text rows: "line > direction" for a section
 * header, and two spaces plus hour and wait for a time. The stop list endpoints are checked by
 * stop names alone.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.`is`.android.Contents
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionSectionAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory
import com.`is`.android.domain.NextDeparturesResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import standin.server.BackendStandIn
import java.time.Clock
import java.time.ZonedDateTime

/** A stop area's next departures (NextDeparturesFragment's calls and rows) and a line's stops (LineStopsFragment's call). */
@RunWith(RobolectricTestRunner::class)
class StopAreaSchedulesOnServerTest {

    private lateinit var server: BackendStandIn
    /**
     * A getter, so Contents is read on each use, after start() has launched the app.
     */
    private val service get() = Contents.get().instantServicev3

    @Before
    fun start() {
        server = startAppAgainstStandIn()
        // With the clock fixed, waits are exact: a tram leaving University at 08:00 reaches Market
        // at 08:08, 480 seconds away, and the next at 08:18 is 1080 seconds away.
        server.network.clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 8, 0, 0, 0, server.network.zone).toInstant(), server.network.zone)
    }

    /**
     * Stops the server after each test, so every test starts from a fresh one.
     */
    @After
    fun stop() = server.stop()

    /**
     * Runs the call synchronously and fails on an empty body, then flattens the rows of every stop
     * area in the answer. Headers have no leading space, so filtering out rows that start with a
     * space keeps only the headers.
     */
    private fun Call<NextDeparturesResponse>.rows(line: String?, direction: String?) =
        execute().body()!!.stopAreas.flatMap { NextDepartureAdapterItemFactory().getAdapterItems(it, line, true, direction) }.map {
            when (it) {
                is NextDepartureDirectionSectionAdapterItem -> "${it.line?.id} > ${it.scheduleDirection.display}"
                is NextDepartureDirectionTimeAdapterItem -> "  ${it.nextDeparture.departureHour} in ${it.nextDeparture.departurewait}"
                else -> it.toString()
            }
        }

    @Test
    fun theStopListsEachLineAndWayThatLeavesItWithItsTimetablesNextRuns() {
        // At Town Hall the bus ends its return: only its outward way leaves from there.
        assertEquals(
            listOf("T1 > University", "T1 > Station", "B2 > Hospital"),
            service.getSchedules(server.network.id, "SA_TOWNHALL", null, null, null).rows(null, null).filter { !it.startsWith(" ") },
        )
        // Trams leave University every 10 minutes from 5:30 and reach Market 8 minutes later.
        assertEquals(
            listOf("T1 > Station", "  08:08 in 480", "  08:18 in 1080", "  08:28 in 1680"),
            service.getSchedulesWithLine(server.network.id, "T1", "SA_MARKET", "RETURN", null, "3").rows("T1", "RETURN"),
        )

        // The plain call returns the whole line in order, from Station to University.
        assertEquals(listOf("Station", "Market", "Town Hall", "University"), service.getStopAreasByLine(server.network.id, "T1").execute().body()!!.stopareas.map { it.name })
        // Given Market as the from stop, the answer leaves Market out and keeps the other three in
        // the same order.
        assertEquals(listOf("Station", "Town Hall", "University"), service.getStopAreasByLineWithFrom(server.network.id, "T1", "SA_MARKET").execute().body()!!.stopareas.map { it.name })
    }
}

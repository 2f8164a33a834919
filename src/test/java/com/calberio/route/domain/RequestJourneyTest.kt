package com.calberio.route.domain

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.place.Poi
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.sdktagmanager.koin.sdkTagManagerModule
import com.dropbox.android.external.store4.fresh
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.flow.filterNotNull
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
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone

/** A journey search between two places, answered from the network's lines and timetables. */
@RunWith(RobolectricTestRunner::class)
class RequestJourneyTest {

    private lateinit var server: BackendStandIn
    /**
     * A getter, so Koin is read only after start has run.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        // The journey and tag-manager modules are added to the app's own modules, so
        // JourneyRepository and the use case's dependencies can be resolved.
        server = startAppAgainstStandIn(journeyModule, sdkTagManagerModule)
        runBlocking { koin.get<NetworkRepository>().network.fresh(Unit) }
    }

    @After
    fun stop() = server.stop()

    /**
     * A fixed zone keeps the HH:mm checks the same whatever the host's time zone.
     */
    private val zone = ZoneId.of("Europe/Paris")
    /**
     * A new formatter each call, set to the test's zone.
     */
    private fun Date.local() = SimpleDateFormat("HH:mm").apply { timeZone = TimeZone.getTimeZone(zone) }.format(this)

    @Test
    fun theNextTramsBetweenTwoPlacesAreFound() = runBlocking {
        val repository = koin.get<JourneyRepository>()
        // 08:03 in the test's zone; the first tram after it leaves at 08:10.
        val leaving = Date.from(ZonedDateTime.of(2026, 12, 14, 8, 3, 0, 0, zone).toInstant())
        val request = JourneyRequest(
            from = JourneyRequest.From(Poi("POI_LIBRARY", "Library", 47.1996, 3.0992)),
            to = JourneyRequest.To(Poi("POI_MUSEUM", "Museum", 47.2104, 3.1170)),
            dateTime = JourneyRequest.RouteDateType.DepartureAt(leaving),
        )

        // The itinerary key passed here, "TRANSPORT", is the one read back from the repository
        // below.
        assertEquals(Result.Success(false), RequestJourneyUseCase(repository)("TRANSPORT", request))

        // filterNotNull skips empty emissions until a result arrives, and first() takes that one.
        // Exactly one group is expected.
        val journeys = (repository.getJourney("TRANSPORT").filterNotNull().first() as Result.Success)
            .data.groups.single().results.journeys
        // A walk to the station, the tram to the town hall, a walk to the museum; then the next two trams.
        val tram = journeys.first().paths[1]
        assertEquals("T1", tram.vehicleJourney!!.line.sName)
        assertEquals("Station" to "Town Hall", tram.start.name to tram.end.name)
        // The trams leave ten minutes apart, from 08:10. The first journey arrives at 08:20, after
        // the ride and the walk to the museum.
        assertEquals(listOf("08:10", "08:20", "08:30"), journeys.map { it.paths[1].startDatetime.local() })
        assertEquals("08:20", journeys.first().arrivalDatetime.local())
    }
}

/*
 * Starts the app against BackendStandIn with the SchedulesModules Koin modules and pins the server
 * clock to 08:03. It then exercises the Schedules SDK resolved from Koin: a line's directions and
 * stops, the next departures at a stop, a stop's schedule, a search by name, and the favourite
 * stops widget. Each expected time follows from the server's fixed timetables read at that clock.
 */
package com.calberio.feature.schedules

import com.calberio.feature.schedules.domain.FavoriteStopWidget
import com.calberio.feature.schedules.domain.GetFavoriteStopsUseCase
import com.calberio.feature.schedules.domain.compositeId
import com.calberio.feature.schedules.koin.SchedulesModules
import com.calberio.ktulu.schedules.Schedules
import com.calberio.ktulu.schedules.SchedulesRepository
import com.calberio.ktulu.schedules.model.DirectionType
import com.calberio.ktulu.schedules.model.StopSchedulesWithNotes
import com.calberio.ktulu.schedules.model.place.FavoriteStop
import com.calberio.ktulu.schedules.search.SearchRepository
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
import java.time.Clock
import java.time.ZonedDateTime

/** The schedules SDK, as SchedulesModules builds it over the app's client, against the server's timetables. */
@RunWith(RobolectricTestRunner::class)
class SchedulesOnServerTest {

    private lateinit var server: BackendStandIn
    private val schedules get() = GlobalContext.get().get<Schedules>()

    @Before
    fun start() {
        server = startAppAgainstStandIn(*SchedulesModules().koinModules().toTypedArray())
        // Fixing the clock in the server's own zone makes "next departure" deterministic for every
        // query below.
        server.network.clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 8, 3, 0, 0, server.network.zone).toInstant(), server.network.zone)
    }

    @After
    fun stop() = server.stop()

    // One test: Ktulu starts once per process and keeps the first app's client.
    @Test
    fun theLineScreenShowsTheWaysAndDeparturesAndTheSearchFindsByName() = runBlocking {
        // fresh fetches from the server instead of reading a cached value, and getOrThrow turns a
        // failed Result into a test failure.
        val line = schedules.lineStoreRepository.line.fresh("T1").getOrThrow()
        assertEquals(listOf("University", "Station"), line.directions.map { it.display })
        assertEquals(listOf("Station", "Market", "Town Hall", "University"), line.directions[0].stopPoints.map { it.name })

        // Runs leave Station every 10 minutes from 05:30 and reach Market 4 minutes later.
        val departures = schedules.repository.lineNextDepartures("T1", "SP_MARKET_T1_OUT", DirectionType.OUTWARD)
        // Departures from Station at 05:30, 05:40 and so on reach Market at :04, :14, :24 past the
        // hour. At 08:03 the next two are 08:04 and 08:14.
        assertEquals(listOf("08:04", "08:14"), departures.schedules.single().dateTimes.map { it.dateTime.format("HH:mm") })

        // The stop screen: the bus back to Town Hall leaves Hospital every 15 minutes from 06:00.
        val stop = schedules.repository.stopPointSchedules("SP_HOSPITAL_B2_RET", 1, true, true, false, DirectionType.RETURN)
            as StopSchedulesWithNotes.Data
        assertEquals("Hospital", stop.stopPoint.name)
        // Departures every 15 minutes from 06:00 fall at 08:00 and 08:15 around the clock time. At
        // 08:03 the first one still to come is 08:15.
        assertEquals("08:15", stop.schedulesFromRealtime.single().dateTimes.first().dateTime.format("HH:mm"))

        // The search screen: lines and stop areas by name.
        val found = schedules.searchRepository.search("hall", setOf(SearchRepository.SearchTypes.Lines, SearchRepository.SearchTypes.StopAreas))

        // The lowercase query "hall" still finds Town Hall, so the search ignores case.
        assertEquals(listOf("2"), found.lines.map { it.line.number })
        assertEquals(listOf("Town Hall"), found.stopAreas.map { it.stopArea.name })

        // The favourite stops widget has no notes to number: its times come without note numbers.
        val withNotes = object : SchedulesRepository by schedules.repository {
            // Delegates everything to the real repository but tags every departure with note N1.
            // The assertion below can then only pass if the widget itself drops note numbers, not
            // because none arrived.
            override suspend fun nextDepartures(stopPointLines: List<FavoriteStop.StopPointLine>) =
                schedules.repository.nextDepartures(stopPointLines).map { it.copy(dateTimes = it.dateTimes.map { time -> time.copy(noteIds = listOf("N1")) }) }
        }
        val koin = GlobalContext.get()
        val widget = GetFavoriteStopsUseCase(koin.get(), withNotes, koin.get(), koin.get(), schedules.lineStoreRepository)
        val favourite = FavoriteStop("1", "Market", listOf(FavoriteStop.StopPointLine("SP_MARKET_T1_OUT", "T1", "SP_MARKET")))
        widget.currentTimeData[favourite.compositeId()] = 0L to null
        val shown = widget.fetchNextDepartureData(favourite).first() as FavoriteStopWidget.NextDeparture.Data
        val times = shown.items.filterIsInstance<FavoriteStopWidget.NextDeparture.Data.Item.LineSchedules>().single().schedules.dateTimes
        // distinct folds all the departure times into one entry. A single empty list means that no
        // time kept N1 as a note number.
        assertEquals(listOf(emptyList<String>()), times.map { it.noteSmallNumber }.distinct())
    }
}

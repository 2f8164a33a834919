/*
 * Saves one trip search through the app's last-search manager, fetches the saved searches again
 * and checks that the newest one keeps its destination and its school-lines choice. The app is
 * started against the test backend before each test, and that server is stopped after it.
 */
package com.`is`.android.domain.trip.lastsearch

import com.calberio.instantbase.model.poi.POI
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.instantbase.model.trip.TripParameter
import com.`is`.android.Contents
import com.`is`.android.koin.startAppAgainstStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackendStandIn

/** The trip searches kept on the phone, newest first, with the options they were made with. */
@RunWith(RobolectricTestRunner::class)
class LastTripSearchManagerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    private fun stopArea(id: String, name: String, lat: Double, lon: Double) = StopArea().apply {
        setId(id); setName(name); setLat(lat); setLon(lon)
    }

    @Test
    fun aSavedSearchComesBackWithItsSchoolLinesChoice() {
        val app = RuntimeEnvironment.getApplication()
        val search = TripParameter(app, true, Contents.get().network.modes).apply {
            from = POI(1, stopArea("SA_STATION", "Station", 47.2, 3.1))
            to = POI(1, stopArea("SA_UNIVERSITY", "University", 47.215, 3.124))
            // Flips the school-lines option away from its default, so the check below passes only
            // if the saved value comes back, not a fresh default.
            useSchool.setManualValue(!useSchool.value)
        }
        val manager = Contents.get().lastTripSearchManager

        manager.saveTripSearch(app, search)
        // Fetches the searches again after the save, before they are read back.
        manager.fetchTripSearches(app)

        // single() fails the test unless exactly one search comes back.
        val back = manager.getLastSearches(1).single()
        assertEquals("University", back.to.data.name)
        assertEquals(search.isUseSchool, back.isUseSchool)
    }
}

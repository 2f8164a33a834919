package com.calberio.repository.proximity

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.proximity.Proximity
import com.calberio.repository.proximity.data.ProximityRepository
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

/** The around-me list: the server's stops and places near the position, nearest first. */
@RunWith(RobolectricTestRunner::class)
class AroundMeOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theNearestStopsAndPlacesComeFirst() = runBlocking {
        val repository = GlobalContext.get().get<ProximityRepository>()

        // Beside the Town Hall: its stop, the museum 70 m away, then the tram's next stop 800 m away.
        val around = repository.getProximityListComponent(LatLng(47.2101, 3.1162), limit = 3).proximities
            .map { (it as Proximity.ProximityPlace).place }

        assertEquals(listOf("Town Hall", "Museum", "University"), around.map { it.name })
        assertEquals(listOf("T1", "2"), (around[0] as Place.StopArea).lines.map { it.sName })
    }
}

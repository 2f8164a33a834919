package com.calberio.repository.proximity

import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.maps.model.LatLngBounds
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.point.Point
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

/** The around-me list (the server's stops and places near the position, nearest first) and map (those in view). */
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
    fun theListShowsTheNearestFirstAndTheMapWhatIsInView() = runBlocking {
        val repository = GlobalContext.get().get<ProximityRepository>()

        // Beside the Town Hall: its stop, its car sharing station 60 m away, then the museum 70 m away.
        val around = repository.getProximityListComponent(LatLng(47.2101, 3.1162), limit = 3).proximities
            .map { (it as Proximity.ProximityPlace).place }

        assertEquals(listOf("Town Hall", "Town Hall cars", "Museum"), around.map { it.name })
        assertEquals(listOf("T1", "2"), (around[0] as Place.StopArea).lines.map { it.sName })

        // The map: what lies inside its corners, here the town centre from Market to Town Hall.
        val centre = LatLngBounds(LatLng(47.2040, 3.1070), LatLng(47.2110, 3.1175))
        val points = (repository.getProximityMapComponent(centre) as Result.Success).data
        assertEquals(listOf("SA_MARKET", "SA_TOWNHALL"), points.filterIsInstance<Point.StopArea>().map { it.id })
        assertEquals(listOf("POI_MUSEUM"), points.filterIsInstance<Point.PointOfInterest>().map { it.id })
    }
}

package com.calberio.route.ui.result

import android.os.Looper
import android.os.Parcel
import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation
import com.google.gson.Gson
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.FragmentActivity
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.place.Poi
import com.calberio.performance.google.koin.performanceModule
import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.journey.koin.journeyModule
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.domain.RequestJourneyUseCase
import com.calberio.route.koin.routeModule
import com.calberio.sdktagmanager.koin.sdkTagManagerModule
import com.dropbox.android.external.store4.fresh
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/** The results of a journey search, as the transport tab's list shows them. */
@RunWith(RobolectricTestRunner::class)
class JourneyResultsTest {

    private lateinit var server: BackendStandIn
    /**
     * Resolved on every use, so it only works once start() has set up the global context.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        server = startAppAgainstStandIn(journeyModule, sdkTagManagerModule, performanceModule, routeModule)
        runBlocking { koin.get<NetworkRepository>().network.fresh(Unit) }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theTransportTabListsTheJourneysFound() {
        // A fixed departure in the Paris zone, turned into a Date through its instant, so the
        // request depends on neither the clock nor the machine's zone.
        val leaving = Date.from(ZonedDateTime.of(2026, 12, 14, 8, 3, 0, 0, ZoneId.of("Europe/Paris")).toInstant())
        val request = JourneyRequest(
            from = JourneyRequest.From(Poi("POI_LIBRARY", "Library", 47.1996, 3.0992)),
            to = JourneyRequest.To(Poi("POI_MUSEUM", "Museum", 47.2104, 3.1170)),
            dateTime = JourneyRequest.RouteDateType.DepartureAt(leaving),
        )
        // The request must finish before the view model is read, and its Success(false) answer is
        // checked as it stands.
        runBlocking { assertEquals(Result.Success(false), koin.get<RequestJourneyUseCase>()("TRANSPORT", request)) }

        val results = koin.get<ResultViewModel> { parametersOf(RouteTabs.Itinerary.TRANSPORT) }
        // Polls for up to ten seconds. Idling the main looper runs posted work and the short sleep
        // lets background work go on. The loop stops as soon as the list is set.
        val deadline = System.currentTimeMillis() + 10_000
        while (results.list.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull(results.list.value)
        val routes = results.list.value!!.filterIsInstance<JourneyItem.Result.Route>()
        // Three departures of the tram, each a walk, the tram T1 and a walk.
        assertEquals(3, routes.size)
        // single() throws unless each route holds exactly one line step.
        assertEquals(listOf("T1", "T1", "T1"), routes.map { route ->
            route.steps.filterIsInstance<JourneyItem.Result.Route.Step.Line>().single().number
        })
        assertEquals(false, results.isLoading.value)
    }

    @Test
    fun aTapOnAJourneyOfTheListGivesThatJourneyForItsRoadmap() {
        val leaving = Date.from(ZonedDateTime.of(2026, 12, 14, 8, 3, 0, 0, ZoneId.of("Europe/Paris")).toInstant())
        val request = JourneyRequest(
            from = JourneyRequest.From(Poi("POI_LIBRARY", "Library", 47.1996, 3.0992)),
            to = JourneyRequest.To(Poi("POI_MUSEUM", "Museum", 47.2104, 3.1170)),
            dateTime = JourneyRequest.RouteDateType.DepartureAt(leaving),
        )
        runBlocking { koin.get<RequestJourneyUseCase>()("TRANSPORT", request) }
        val results = koin.get<ResultViewModel> { parametersOf(RouteTabs.Itinerary.TRANSPORT) }
        waitFor { results.list.value }

        // The list as ResultFragment builds it: a tap on a journey asks the view model for its roadmap.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = resultAdapter { route -> results.seeRoadMap(route.id) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        list.adapter = adapter
        activity.setContentView(list)
        adapter.items = results.list.value
        shadowOf(Looper.getMainLooper()).idle()
        // The main looper is idled first so the items are bound. Measuring and laying out a tall
        // list then creates view holders for the rows that fit, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10_000)

        // This is the adapter position of the second route in the whole list, which differs from 1
        // if other items come first.
        val second = results.list.value!!.indexOf(results.list.value!!.filterIsInstance<JourneyItem.Result.Route>()[1])
        val tapped = results.list.value!![second] as JourneyItem.Result.Route
        list.findViewHolderForAdapterPosition(second)!!.itemView.performClick()

        val roadmap = waitFor { results.startRoadMap.value?.peekContent() }
        assertEquals(tapped.id, roadmap.journeyId)
        // The second route, routes[1], is expected to give index 1.
        assertEquals(1, roadmap.journeyIndex)
        assertEquals("TRANSPORT", roadmap.journeyType)
    }

    /**
     * Same polling as above for any value. After ten seconds the final !! throws if the value is
     * still null.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (value() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()!!
    }

    /** A free-floating vehicle of a journey, passed to another screen in a parcel, comes back as it was. */
    @Test
    fun aFreeFloatingVehicleComesBackFromItsParcel() {
        val vehicle = Gson().fromJson(
            """{"name":"Scooter 12","distance":120,"walkPath":{"shape":"abc"},"autonomy":12500,"plateNumber":"AB-123"}""",
            FreeFloatingVehicleInformation::class.java
        )
        val parcel = Parcel.obtain()
        vehicle.writeToParcel(parcel, 0)
        // Reading must start where writing began, hence the rewind to position 0.
        parcel.setDataPosition(0)
        val read = FreeFloatingVehicleInformation.CREATOR.createFromParcel(parcel)
        // Autonomy 12500 is expected back as the text "12 km", and walkPath's shape as
        // pathToStand.
        assertEquals(listOf("Scooter 12", 120, "abc", "12 km", "AB-123"), listOf(read.name, read.distance, read.pathToStand, read.autonomy, read.plateNumber))
    }
}

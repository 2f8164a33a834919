/*
 * Robolectric tests of the routing client and the navigation manager. loadFromServerAnswering
 * starts a JDK HttpServer on loopback, sets up NornetorSdk with a key, and redirects every client
 * request to that server through an OkHttp interceptor, then waits on a latch for the callback.
 * The loading tests check the Api-Key header and the parsed itinerary, and that a page that is not
 * JSON fails the load. Another builds a request twice from the app's ItineraryParams. The last
 * feeds positions to NavigationManager and counts progress, off-track and arrival callbacks.
 */
package fr.nornetor.core

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.`is`.android.nornetor.data.itinerary.model.ItineraryParams
import fr.nornetor.core.common.webservices.adapters.GsonBuilders
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.ItineraryRequest
import fr.nornetor.core.itinerary.ItinerarySection
import fr.nornetor.core.engine.Waypoint
import fr.nornetor.core.itinerary.webservices.ItineraryClientCallback
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp
import fr.nornetor.core.navigation.NavigationManager
import fr.nornetor.core.navigation.NavigationProgress
import okhttp3.OkHttpClient
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The bike guidance SDK: itineraries loaded from the routing server, then followed position by position. */
@RunWith(RobolectricTestRunner::class)
class NornetorSdkTest {

    /**
     * One itinerary with one BIKE section. Its instructions are a table whose first row names the
     * columns of the rows after it. The two waypoints lie 0.01° of latitude apart, about 1112 m,
     * the distance given to the first instruction.
     */
    private val payload = """[{"id":"it1","title":"FASTEST","duration":300,
        "waypoints":[{"latitude":48.85,"longitude":2.35},{"latitude":48.86,"longitude":2.35}],
        "sections":[{"transportMode":"BIKE","duration":300,"geometry":"_dqd|A_zlnCowH?owH?",
          "details":{"instructions":[["type","roadName","distance","roadType","x","index","direction","cities"],
            ["GO_STRAIGHT","Rue A",1112,"NONE",0,0,"North","Paris"],
            ["REACHED_YOUR_DESTINATION","",0,"NONE",0,2,"North","Paris"]]}}]}]"""

    /**
     * Asks a local server that answers 200 with [body] for a bike route; gives the Api-Key header it received and
     * what the client's callback got: the itineraries, or "failure" and the answer's code.
     */
    private fun loadFromServerAnswering(body: String): Pair<String?, Any?> {
        // Port 0 lets the system pick a free port, which is read back from server.address before
        // the client is built.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        var apiKey: String? = null
        // Whatever the request, the handler records its Api-Key header and answers 200 with body.
        // The length sent is the byte count, not the character count.
        server.createContext("/api/v2/computedroutes") { ex ->
            apiKey = ex.requestHeaders.getFirst("Api-Key")
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // Setup comes before the load so that the client has the key to send, and the first
            // test expects to see it in the header.
            NornetorSdk.setup(RuntimeEnvironment.getApplication(), "test-key")
            val port = server.address.port
            // Only the scheme, host and port are rewritten, so the client's own path,
            // /api/v2/computedroutes, still reaches the handler.
            val http = OkHttpClient.Builder().addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme("http").host("localhost").port(port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }.build()
            val request = ItineraryRequest.Builder().waypoints(Waypoint("A", 48.85, 2.35), Waypoint("B", 48.86, 2.35))
                .transportModes(listOf("BIKE")).build()
            // Either callback counts the latch down. The await also makes the callback's write to
            // answer visible to this thread, and it fails the test if no callback arrives within
            // 10 seconds.
            val done = CountDownLatch(1)
            var answer: Any? = null
            ItineraryClientOkHttp(http).loadItineraries(request, object : ItineraryClientCallback<List<Itinerary>> {
                override fun success(response: List<Itinerary>?) { answer = response; done.countDown() }
                override fun failure(response: Response?, throwable: Throwable?) { answer = "failure ${response?.code}"; done.countDown() }
            })
            assertTrue(done.await(10, TimeUnit.SECONDS))
            return apiKey to answer
        } finally {
            // Runs even when the assertion fails, so the port is released; 0 means no wait for
            // exchanges still in progress.
            server.stop(0)
        }
    }

    @Test
    fun loadsItinerariesFromTheServer() {
        val (apiKey, answer) = loadFromServerAnswering(payload)
        assertEquals("test-key", apiKey)
        val itinerary = (answer as List<*>).single() as Itinerary
        assertEquals("it1", itinerary.id)
        val section: ItinerarySection = itinerary.sections.single()
        assertEquals(3, section.geometry.size)
        assertEquals(48.86, section.geometry[2].latitude, 1e-9)
        assertEquals("Rue A", section.instructions[0].roadName)
    }

    /** The app's bike search, asked twice, goes from its departure through its stop to its arrival both times. */
    @Test
    fun aSearchThroughAStopAskedAgainPassesEachPointOnce() {
        val params = ItineraryParams(departure = Waypoint("A", 48.85, 2.35), arrival = Waypoint("B", 48.86, 2.35),
            waypoints = mutableListOf(Waypoint("C", 48.855, 2.36)))
        // The first result is dropped on purpose. The second call must still give A, C and B once
        // each, so the first must not leave the stop or the ends in params twice.
        params.toItineraryRequest()
        assertEquals(listOf("A", "C", "B"), params.toItineraryRequest()!!.waypoints.map { it.title })
    }

    /** A server that answers 200 with a page that is not JSON (a maintenance page) fails the load. */
    @Test
    fun anAnswerThatIsNotJsonIsAFailure() {
        // The handler always answers 200, so the string "failure 200" shows that the client failed
        // while parsing the body, not because of the HTTP code.
        assertEquals("failure 200", loadFromServerAnswering("<html>maintenance</html>").second)
    }

    @Test
    fun followsPositionsAlongTheItinerary() {
        // Parses the same payload with the SDK's own Gson, with no server involved.
        val itinerary: Itinerary = GsonBuilders.getInstance().fromJson(payload, Array<Itinerary>::class.java).single()
        val manager = NavigationManager(RuntimeEnvironment.getApplication(), fr.nornetor.core.navigation.NavigationEngine(), ItineraryClientOkHttp())
        val progress = mutableListOf<NavigationProgress>()
        var offTrack = 0
        var arrived = false
        manager.setProgressListener(object : NavigationManager.NavigationProgressListener {
            override fun onNavigationOffTrack() { offTrack++ }
            override fun onNavigationProgressChanged(navigationProgress: NavigationProgress) { progress.add(navigationProgress) }
        })
        manager.setLifecycleListener(object : NavigationManager.NavigationLifecycleListener {
            override fun onNavigationContinueOnNextSection(nextSection: ItinerarySection?) {}
            override fun onNavigationReachedArrival(itinerary: Itinerary?, section: ItinerarySection?) { arrived = true }
            override fun onNavigationReachedEndOfIntermediateItinerary(currentItinerary: Itinerary?, nextItinerary: Itinerary?) {}
            override fun onNavigationReachedEndOfIntermediateSection(currentSection: ItinerarySection?, nextSection: ItinerarySection?) {}
            override fun onNavigationReachedIntermediateWaypoint(intermediateWaypoint: Waypoint?) {}
            override fun onNavigationResumed() {}
            override fun onNavigationStarted(itinerary: Itinerary?, section: ItinerarySection?) {}
            override fun onNavigationStopped() {}
        })
        manager.startNavigation(itinerary)
        // The first two positions are about 7 m east of the route, at 48.852 and 48.8599. The
        // second is roughly 11 m short of the arrival at 48.86, so the test expects its distance
        // to arrival to be the smaller of the two.
        manager.updateLocation(GeoPoint(48.852, 2.3501))
        manager.updateLocation(GeoPoint(48.8599, 2.3501))
        // This position is kilometres off the route, and the test expects it to raise exactly one
        // off-track call and no further progress.
        manager.updateLocation(GeoPoint(48.9, 2.5))
        // Delivers whatever the manager posted to the main looper before the assertions read the
        // counters.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, progress.size)
        assertTrue(progress[0].distanceToArrival > progress[1].distanceToArrival)
        assertTrue(arrived)
        assertEquals(1, offTrack)
    }
}

/*
 * Checks PlaceRemoteDataSource against a MockWebServer that replays canned answers. dataSource()
 * builds a Retrofit PlaceService aimed at that server and an AppNetworkManager that gives only an
 * id. It also builds a FusedLocationClient from the same manager. Koin's locationModule is loaded
 * before each test and unloaded after it. One test checks the request path and the parsed answer;
 * the other checks that a 500 becomes Result.Error.
 */
package com.calberio.repository.searchplace.data

import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.result.Result
import com.calberio.location.google.koin.locationModule
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.model.toPlace
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The place search asks the network's places for the typed text; a refused search is an error. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchTest {

    private val server = MockWebServer()

    @Before
    fun setUp() = loadKoinModules(locationModule)

    @After
    fun tearDown() {
        // Unloaded so the next test can load the module again on top of a clean Koin context.
        unloadKoinModules(locationModule)
        server.shutdown()
    }

    private fun dataSource(): PlaceRemoteDataSource {
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(PlaceService::class.java)
        val networkManager = object : AppNetworkManager {
            // This id is what appears in the request path as /networks/7/places.
            override val id: Int = 7
            // Any read of network throws UnsupportedOperationException; id is the only value the
            // manager supplies.
            override val network: AppNetwork get() = throw UnsupportedOperationException()
        }
        return PlaceRemoteDataSource(
            service, networkManager, FusedLocationClient(RuntimeEnvironment.getApplication(), networkManager)
        )
    }

    @Test
    fun aSearchWithoutAPositionGivesTheAnswersPlaces() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"id":"r1","places":[{"id":"sa1","type":"STOPAREA",
            "stopArea":{"name":"Bellecour","city":"Lyon","lat":45.757,"lon":4.832,"modes":["METRO"]}}]}"""))

        val answer = (dataSource().loadPlace("bell", 5) as Result.Success).data

        // takeRequest returns the first request the server received; its path carries the typed
        // text and the limit as query parameters.
        assertEquals("/networks/7/places?search=bell&limit=5", server.takeRequest().path)
        assertEquals("r1", answer.id)
        // The operator map is empty, so only the place's own fields decide the result.
        assertEquals("Lyon", answer.places.single().toPlace(emptyMap()).city)
    }

    @Test
    fun aRefusedSearchIsAnError() = runBlocking {
        // A status of 500 with no body.
        server.enqueue(MockResponse().setResponseCode(500))

        assertTrue(dataSource().loadPlace("bell", 5) is Result.Error)
    }
}

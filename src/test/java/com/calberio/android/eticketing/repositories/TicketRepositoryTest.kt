/*
 * Runs the ticketing repository and the tickets-in-use widget use case against a local JDK HTTP
 * server, with Koin wired to that server. The server answers network 1's options, contracts and
 * validations, plus evidences in one test. start registers the handlers and starts the server,
 * then sets the device id, loads the repository modules with test bindings for network 1 and a
 * connected user, and stores user 7 and a profile. The options body is built on each request, so
 * setting ticketingActive before a call changes what the repository is told. The contract request
 * counter shows whether the repository went on to ask for contracts.
 */
package com.calberio.android.eticketing.repositories

import android.provider.Settings
import com.calberio.android.eticketing.data.ServiceUnavailable
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.dao.UserDao
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import com.calberio.android.eticketing.data.entity.EticketUserEntity
import com.calberio.android.eticketing.domain.home.GetCurrentTicketsUseCase
import com.calberio.android.eticketing.koin.deviceConfigModule
import com.calberio.android.eticketing.koin.eTicketingRepositoryModule
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.data.commons.BaseUrlString
import com.sun.net.httpserver.HttpServer
import com.calberio.core.feature.ticketing.Ticketing
import com.calberio.core.koin.KoinModuleInterface
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** The wallet: the user's contracts, read from the ticketing server while the ticketing service is up. */
@RunWith(RobolectricTestRunner::class)
class TicketRepositoryTest {

    /**
     * Port 0 lets the system pick a free port on the loopback address, and the base URL reads it
     * back; a backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * Read by the options handler at each request, so a test may change it after start and before
     * calling the repository.
     */
    private var ticketingActive = true
    /**
     * Atomic because the server's own thread increments it while the test thread reads it.
     */
    private val contractRequests = AtomicInteger()

    /**
     * A single ACTIVE contract with id 12; the tests check only that id.
     */
    private val contracts = """{"contracts":[{"id":12,"status":"ACTIVE","remainingTickets":3,"activeTickets":1,
        "validationMethod":"SCAN_QRCODE","product":{"id":5,"label":"Ten trips","description":"10 trips","imgUrl":"",
        "maxNumberOfProduct":1,"minNumberOfProduct":1,"orderForDisplay":0,"numberOfTickets":10,
        "priceIncludingTaxes":{"amount":1490,"currency":"EUR"},"productType":"TICKET","providerId":"p",
        "additionalData":{},"rightEvidences":[]}}]}"""

    @Before
    fun start() {
        // The lambda runs per request, so ticketingActive is read when the repository asks, not
        // when the handler is registered.
        reply("/networks/1/options") { """{"parameters":{"FINE_ACTIVE":false,"TICKETING_ACTIVE":$ticketingActive}}""" }
        reply("/networks/1/ticketing/contracts") { contractRequests.incrementAndGet(); contracts }
        reply("/networks/1/ticketing/validations") { """{"latestValidations":[]}""" }
        // Handlers are registered first, so every request finds its path.
        server.start()
        // Sets a fixed ANDROID_ID in Robolectric's secure settings before the modules below are
        // loaded.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The test module supplies what the two repository modules take from the app: network 1, a
        // connected user, an HTTP client, the base URL, and shared preferences.
        loadKoinModules(listOf(deviceConfigModule, eTicketingRepositoryModule, module {
            single<AppNetworkManager> { NetworkOne }
            single<TokenRepository> { ConnectedUser }
            single { OkHttpClient() }
            // Uses the port the system actually bound, so requests reach this server.
            single { BaseUrlString.MTicket("http://127.0.0.1:${server.address.port}/") }
            single { RuntimeEnvironment.getApplication().getSharedPreferences("test", 0) }
        }))
        // Stores user 7 and profile 1 through the DAOs from Koin, so the repository finds a stored
        // user and profile.
        runBlocking {
            getKoin().get<UserDao>().insert(EticketUserEntity(7, 3600, null))
            getKoin().get<EticketProfileDao>().saveProfile(EticketProfileEntity(1L, "support", "Ada", "Lovelace", null))
        }
    }

    @After
    fun stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0)
    }

    @Test
    fun aStoppedTicketingServiceAnswersUnavailableWithoutAskingForContracts() {
        // The options reply now carries TICKETING_ACTIVE false.
        ticketingActive = false

        val result = runBlocking { getKoin().get<TicketRepository>().retrieveContracts(true) }

        // The stopped service comes back as a Result.Error holding ServiceUnavailable, and the
        // zero count shows the contracts path was never requested.
        assertTrue((result as Result.Error).exception is ServiceUnavailable)
        assertEquals(0, contractRequests.get())
    }

    @Test
    fun theTicketingModuleFoundByItsClassNameHidesTheTicketsInUseWidgetWhileTicketingIsStopped() {
        ticketingActive = false
        // Loads the class named by the Ticketing.Core.koinModule string and instantiates it
        // through its no-argument constructor.
        val ticketing = Class.forName(Ticketing.Core.koinModule).getDeclaredConstructor().newInstance() as KoinModuleInterface
        // The repository modules are already loaded above, pointed at the test server.
        loadKoinModules(ticketing.koinModules() - setOf(deviceConfigModule, eTicketingRepositoryModule) + module {
            // Resources, and an SDKTagManager built with null for every argument, are the extra
            // bindings the ticketing modules get here.
            single { RuntimeEnvironment.getApplication().resources }
            single { SDKTagManager(null, null, null, null, null, null) }
        })
        // Taken by its own type: the app's other panels (schedules, favourites) need a real network, which this test fakes.
        val widget: WidgetDataProvider = getKoin().get<GetCurrentTicketsUseCase>()
        // provides names the home panel that this use case fills.
        assertEquals(HomePanelsV2.ETICKET_IN_USE, widget.provides)

        // With ticketing reported off, the first value the widget emits for an input flow of true
        // is null.
        assertNull(runBlocking { widget(flowOf(true)).first() })
    }

    @Test
    fun theWalletHoldsTheServersContract() {
        // With ticketing active, the contracts path answers contract 12.
        val result = runBlocking { getKoin().get<TicketRepository>().retrieveContracts(true) }

        assertEquals(listOf(12), (result as Result.Success).data.map { it.id })
    }

    @Test
    fun evidencesTheServerFailsToGiveAreAnErrorAndAreAskedForAgain() {
        // The handler reads this at each request, so switching it between the two calls turns the
        // reply from 500 into 200.
        var failing = true
        // Registered after start; a length of 0 makes HttpServer send the body chunked, empty on
        // failure and an empty evidences list on success.
        server.createContext("/networks/1/ticketing/evidences") { exchange ->
            exchange.sendResponseHeaders(if (failing) 500 else 200, 0)
            exchange.responseBody.use { it.write((if (failing) "" else """{"evidences":[]}""").toByteArray()) }
        }
        val repository = getKoin().get<TicketRepository>()

        // The 500 gives Result.Error. The second call must reach the server again rather than
        // reuse the failure, and it gets an empty list.
        assertTrue(runBlocking { repository.getEvidences("sub-1", false) } is Result.Error)
        failing = false
        assertEquals(emptyList<Any>(), (runBlocking { repository.getEvidences("sub-1", false) } as Result.Success).data)
    }

    /**
     * Serves the JSON that body builds at each request, as a 200 response with a JSON content
     * type.
     */
    private fun reply(path: String, body: () -> String) {
        server.createContext(path) { exchange ->
            val bytes = body().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Passing the byte count sends a fixed-length response rather than a chunked one.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * Id 1 matches the handlers' paths; any read of network throws UnsupportedOperationException.
     */
    private object NetworkOne : AppNetworkManager {
        override val id: Int get() = 1
        override val network: AppNetwork get() = throw UnsupportedOperationException()
    }

    /**
     * Always reports a connected user. Reading either token throws, setting the user token does
     * nothing, and setting it from an auth code returns success.
     */
    private object ConnectedUser : TokenRepository {
        override val publicToken get() = throw UnsupportedOperationException()
        override val userToken get() = throw UnsupportedOperationException()
        override suspend fun setUserToken(userToken: com.calberio.model.core.data.token.UserToken?) = Unit
        override suspend fun setUserTokenWithAuthCode(code: String, codeVerifier: String) = Result.Success(Unit)
        override suspend fun hasConnectedUser() = true
    }
}

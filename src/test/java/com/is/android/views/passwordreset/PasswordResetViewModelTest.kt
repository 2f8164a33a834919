/*
 * Runs each test against a JDK HttpServer on a loopback port. The server records the last
 * request's method, path and body and answers with a status the test picks. viewModel() wires the
 * real use case, repository and remote data source to a Retrofit service aimed at that server, so
 * onValidateClicked goes through the whole stack. awaitLoaded drains the main looper until the
 * loading flag clears, and then the success and error events are read. The handler reads status
 * when a request arrives, so it only has to be set before the click.
 */
package com.`is`.android.views.passwordreset

import android.os.Looper
import androidx.preference.PreferenceManager
import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.domain.contacts.GetContactsUseCase
import com.calberio.core.domain.contacts.StartFacebookMessengerUseCase
import com.calberio.core.domain.contacts.StartPhoneCallUseCase
import com.calberio.core.domain.contacts.StartSendContactEmailUseCase
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.PasswordResetUseCase
import com.`is`.android.data.authentication.AuthenticationRemoteDataSource
import com.`is`.android.data.authentication.AuthenticationRepository
import com.`is`.android.data.remote.InstantUserService
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/** Resetting a password from the link: the new password is sent with the link's token to the account server. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetViewModelTest {

    private lateinit var server: HttpServer
    /**
     * Reply status: 204, with no content, by default; a test sets 400 to get a refusal.
     */
    private var status = 204
    /**
     * Stays null until a request arrives, so null after a click proves nothing was sent.
     */
    private var requestLine: String? = null
    private var requestBody: String? = null

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, read back later from server.address; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            requestLine = "${exchange.requestMethod} ${exchange.requestURI.path}"
            requestBody = exchange.requestBody.readBytes().decodeToString()
            // A length of -1 tells HttpServer that no response body follows.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun viewModel(): PasswordResetViewModel {
        // The base URL ends with a slash, as Retrofit requires for relative endpoint paths.
        val service = Retrofit.Builder()
            .baseUrl("http://${server.address.hostString}:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(InstantUserService::class.java)
        val context = RuntimeEnvironment.getApplication()
        // Only id is given; reading network fails with "unused".
        val network = object : AppNetworkManager {
            override val id = 1
            override val network: AppNetwork get() = error("unused")
        }
        // The contacts picker is built from real use cases and a tag manager given only nulls,
        // because the view model's constructor takes it.
        val contacts = DisplayContactsPickerUseCase(
            GetContactsUseCase(network, PreferenceManager.getDefaultSharedPreferences(context)),
            StartPhoneCallUseCase(), StartFacebookMessengerUseCase(), StartSendContactEmailUseCase(),
            SDKTagManager(null, null, null, null, null, null)
        )
        // Main is Robolectric's main looper, so results posted to it only arrive when awaitLoaded
        // idles that looper.
        return PasswordResetViewModel(
            CoroutinesDispatcherProvider(Dispatchers.Main, Dispatchers.Default, Dispatchers.IO),
            contacts,
            PasswordResetUseCase(AuthenticationRepository(AuthenticationRemoteDataSource(service)))
        ).apply {
            email = "ana@example.org"
            token = "link-token"
        }
    }

    /**
     * Loops at least once, idling the looper and sleeping 20 ms so the IO call can finish, until
     * loadingState is false or 10 seconds pass. The last idle delivers events posted after the
     * flag dropped.
     */
    private fun awaitLoaded(viewModel: PasswordResetViewModel) {
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (viewModel.loadingState.get() && System.nanoTime() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun validPasswordIsSentWithTheTokenAndSucceeds() {
        val viewModel = viewModel()
        viewModel.password = "secret42"

        viewModel.onValidateClicked()
        awaitLoaded(viewModel)

        // The email travels in the path and the token in the JSON body of a PUT.
        assertEquals("PUT /users/ana@example.org/password", requestLine)
        assertTrue(requestBody!!.contains("\"token\":\"link-token\""))
        assertNotNull(viewModel.passwordSuccessEvent.value)
        assertNull(viewModel.passwordErrorEvent.value)
    }

    @Test
    fun refusedResetReportsTheServerCode() {
        status = 400
        val viewModel = viewModel()
        viewModel.password = "secret42"

        viewModel.onValidateClicked()
        awaitLoaded(viewModel)

        // The error event carries the HTTP code that the handler replied with, here the 400 set
        // above.
        assertEquals(400, viewModel.passwordErrorEvent.value!!.peekContent().code)
        assertNull(viewModel.passwordSuccessEvent.value)
    }

    @Test
    fun passwordShorterThanSixShowsTheAlertAndSendsNothing() {
        val viewModel = viewModel()
        viewModel.password = "abc"

        // There is no awaitLoaded here: a three-letter password is turned away before any call, so
        // the flags can be read at once.
        viewModel.onValidateClicked()

        assertTrue(viewModel.alertVisible.get())
        assertFalse(viewModel.loadingState.get())
        assertNull(requestLine)
    }
}

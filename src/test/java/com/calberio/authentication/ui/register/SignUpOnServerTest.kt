package com.calberio.authentication.ui.register

import android.os.Looper
import androidx.preference.PreferenceManager
import com.calberio.authentication.koin.AuthenticationServiceModules
import com.calberio.authentication.ui.common.AuthenticationError
import com.calberio.repository.core.data.token.TokenRepository
import com.google.gson.JsonParser
import com.`is`.android.Parameters
import com.`is`.android.koin.startAppAgainstStandIn
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn
import standin.server.StandInDispatcher
import java.net.InetAddress

/**
 * Creating an account, step by step as the registration screens run it: the email gets a code, the code is checked,
 * then the password and the profile create the account, which signs the user in. The backend stand-in has no
 * registration endpoints; this test's server answers those and hands every other request to the stand-in's routes.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpOnServerTest {

    private lateinit var standIn: BackendStandIn
    private val server = MockWebServer()
    private val sentCodes = mutableMapOf<String, String>()
    private var registered: com.google.gson.JsonObject? = null

    @Before
    fun start() {
        standIn = startAppAgainstStandIn(*AuthenticationServiceModules().koinModules().toTypedArray())
        val routes = StandInDispatcher(standIn.network)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.pathSegments
                return when {
                    request.method == "PUT" && path.take(3) == listOf("InstantUser", "v1", "emails") ->
                        MockResponse().setResponseCode(204).also { sentCodes[path[3]] = "424242" }
                    request.method == "POST" && path.take(3) == listOf("InstantUser", "v1", "emails") && path.getOrNull(4) == "validate" ->
                        if (sentCodes[path[3]] == request.requestUrl!!.queryParameter("code")) MockResponse().setResponseCode(204)
                        else MockResponse().setResponseCode(400).setBody("""{"status":400,"error":"INVALID_CODE","message":"Wrong code"}""")
                    request.method == "POST" && path == listOf("InstantUser", "v1", "users") -> {
                        registered = JsonParser.parseString(request.body.readUtf8()).asJsonObject
                        MockResponse().setBody("""{"access_token":"new-user","refresh_token":"r","expires_in":3600}""")
                    }
                    else -> routes.dispatch(request)
                }
            }
        }
        server.start(InetAddress.getByName("localhost"), 0)
        val app = RuntimeEnvironment.getApplication()
        listOf(PreferenceManager.getDefaultSharedPreferences(app), Parameters.getSharedPreferences(app)).distinct()
            .forEach { it.edit().putString(BackendStandIn.ADDRESS_KEY, server.url("/").toString()).commit() }
    }

    @After
    fun stop() {
        server.shutdown()
        standIn.stop()
    }

    @Test
    fun theEmailsCodeThenThePasswordAndProfileCreateTheAccountAndSignIn() {
        val registration = GlobalContext.get().get<RegistrationViewModel>()
        val steps = mutableListOf<RegistrationStep>()
        registration.nextFlowEvent.observeForever { steps += it.peekContent().first }
        registration.initIndex(RegistrationStep.VALIDATE)

        registration.form.email.data = "grace@example.org"
        registration.next()
        idleUntil { steps.isNotEmpty() }
        assertEquals(listOf(RegistrationStep.CODE), steps)

        registration.form.code.data = "000000"
        registration.next()
        idleUntil { registration.errorMessage.value != null }
        assertEquals(AuthenticationError(com.calberio.core.R.string.invalid_code), registration.errorMessage.value)

        registration.form.code.data = "424242"
        registration.next()
        registration.form.password.data = "long-enough"
        registration.form.confirmPassword.data = "long-enough"
        idleUntil { steps.size == 2 }
        registration.next()
        registration.form.firstName.data = "Grace"
        registration.form.lastName.data = "Hopper"
        registration.hasAcceptCGU = true
        registration.next()
        idleUntil { steps.size == 4 }

        assertEquals(listOf(RegistrationStep.CODE, RegistrationStep.CREDENTIALS, RegistrationStep.PROFILE, RegistrationStep.FINISH), steps)
        assertEquals(listOf("grace@example.org", "Grace", "Hopper", "long-enough"),
            listOf("email", "firstname", "lastname", "password").map { registered!!.get(it).asString })
        assertTrue(runBlocking { GlobalContext.get().get<TokenRepository>().hasConnectedUser() })
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}

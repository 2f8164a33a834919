package com.garlato.navitia.ui.bookticket

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.garlato.adm.BookTicketHost
import com.garlato.adm.JsPromise
import com.garlato.adm.ShadowArguments
import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.ui.bookticket.bridge.rn.BookTicketSdkModule
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import com.`is`.android.koin.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.BackendStandIn

/**
 * React Native's runtime does not run here, so the host's example ([BookTicketHost]) plays the JavaScript side's
 * part: it looks the module up by name, reads its constants and calls its methods with a promise, as the app's
 * JavaScript does, and reads what each promise receives; the module's servers are the backend stand-in's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class], instrumentedPackages = ["com.facebook.react.bridge"])
class BookTicketSdkModuleTest {

    private val module = BookTicketSdkModule(ReactApplicationContext(RuntimeEnvironment.getApplication()))

    @Test
    fun javascriptFindsTheModuleAndIsToldWhenThePartnersSdkIsNotSetUp() {
        Partners.resetInstance()
        assertEquals("NavitiaBookTicketSdk", module.name)
        assertEquals(listOf("Mr", "Ms", "Mrs", "Unknown"), module.constants!!["civilities"])

        val configured = JsPromise("")
        module.isModuleBookConfigured(configured)
        assertNull(configured.resolved)
        assertEquals("9003", configured.code)
        assertTrue(configured.message!!.startsWith("PARTNERS_SDK_ERROR: method isModuleBookConfigured failed: {NotConfiguredException"))

        // Setting up needs the activity that hosts React Native; without one the promise is rejected.
        val init = JsPromise("")
        module.initModuleFromFile("customer.pconfig", "0123456789abcdef", "", "", true, "#E2001A", init)
        assertEquals("9003", init.code)
        assertEquals(false, Partners.getInstance().isInit)
    }

    @Test
    fun theHostSetsTheModuleUpSignsInAndOut() {
        val standIn = BackendStandIn.start(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(BookTicketHost::class.java).setup().get()
        fun BookTicketHost.await(step: String, method: BookTicketSdkModule.(com.facebook.react.bridge.Promise) -> Unit) =
            call(step, method).also { promise -> idleUntil { promise.settled } }
        try {
            val init = host.await("initModuleFromFile") { initModuleFromFile("bookticket-example.pconfig", "0123456789abcdef", "", "", true, "#E2001A", it) }
            assertEquals("Module configuration success", init.resolved)
            assertEquals(true, host.await("isModuleAccountConfigured") { isModuleAccountConfigured(it) }.resolved)

            // A wrong password: the account server refuses it.
            assertEquals("10007", host.await("login") { login("ada@example.org", "wrong-pass", it) }.code)
            assertEquals(true, host.await("login") { login("ada@example.org", "first-river-pass", it) }.resolved)
            val user = host.await("fetchUserInfo") { fetchUserInfo(it) }.resolved as ReadableMap
            assertEquals(listOf("Ada", "Lovelace", "ada@example.org", "MME"), listOf("firstName", "lastName", "email", "civility").map(user::getString))

            assertEquals(true, host.await("logout") { logout(it) }.resolved)
            assertEquals(false, host.await("isLogged") { isLogged(it) }.resolved)
            assertTrue(standIn.network.users[0].accessTokens.isEmpty())
        } finally {
            standIn.stop()
        }
    }

    @After
    fun reset() {
        Partners.resetInstance()
        BookTicketUI.resetInstance()
    }
}

package com.garlato.navitia.ui.bookticket

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.garlato.navitia.sdk.data.partners.Partners
import com.garlato.navitia.ui.bookticket.bridge.rn.BookTicketSdkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * React Native's runtime does not run here, so this plays the JavaScript side's part: it looks the
 * module up by name, reads its constants and calls its methods with a promise, as the app's
 * JavaScript does, and reads what each promise receives.
 */
@RunWith(RobolectricTestRunner::class)
class BookTicketSdkModuleTest {

    /** What a JavaScript promise receives. */
    private class JsPromise : Promise {
        var resolved: Any? = null
        var code: String? = null
        var message: String? = null

        override fun resolve(value: Any?) { resolved = value }
        override fun reject(code: String?, message: String?) { this.code = code; this.message = message }
        override fun reject(code: String?, throwable: Throwable?) { this.code = code; message = throwable?.toString() }
        override fun reject(code: String?, message: String?, throwable: Throwable?) = reject(code, message)
        override fun reject(throwable: Throwable?) = reject(null, throwable)
        override fun reject(throwable: Throwable?, userInfo: WritableMap?) = reject(null, throwable)
        override fun reject(code: String?, userInfo: WritableMap) = reject(code, null as String?)
        override fun reject(code: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, throwable)
        override fun reject(code: String?, message: String?, userInfo: WritableMap) = reject(code, message)
        override fun reject(code: String?, message: String?, throwable: Throwable?, userInfo: WritableMap?) = reject(code, message)
        @Deprecated("") override fun reject(message: String?) = reject(null, message)
    }

    private val module = BookTicketSdkModule(ReactApplicationContext(RuntimeEnvironment.getApplication()))

    @Test
    fun javascriptFindsTheModuleAndIsToldWhenThePartnersSdkIsNotSetUp() {
        Partners.resetInstance()
        assertEquals("NavitiaBookTicketSdk", module.name)
        assertEquals(listOf("Mr", "Ms", "Mrs", "Unknown"), module.constants!!["civilities"])

        val configured = JsPromise()
        module.isModuleBookConfigured(configured)
        assertNull(configured.resolved)
        assertEquals("9003", configured.code)
        assertTrue(configured.message!!.startsWith("PARTNERS_SDK_ERROR: method isModuleBookConfigured failed: {NotConfiguredException"))

        // Setting up needs the activity that hosts React Native; without one the promise is rejected.
        val init = JsPromise()
        module.initModuleFromFile("customer.pconfig", "0123456789abcdef", "", "", true, "#E2001A", init)
        assertEquals("9003", init.code)
        assertEquals(false, Partners.getInstance().isInit)
    }
}

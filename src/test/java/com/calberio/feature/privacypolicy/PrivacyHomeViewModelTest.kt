/*
 * Drives PrivacyHomeViewModel with shared preferences from the Robolectric application and with an
 * SDKTagManager built over two recording Service stubs. Each test acts on the view model and then
 * reads three things back: each stub's optedOut flag, the stored consent key and the
 * privacyOptions state.
 */
package com.calberio.feature.privacypolicy

import android.content.Context
import com.calberio.feature.privacypolicy.ui.PrivacyHomeViewModel
import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.tags.ISTag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The first-run privacy consent: the answer reaches the tracking services and is remembered. */
@RunWith(RobolectricTestRunner::class)
class PrivacyHomeViewModelTest {

    /**
     * Stub delegate whose only state is optedOut: optOut sets it, optIn clears it and isOptedOut
     * reports it. Every other call returns null, an empty value or Unit.
     */
    private class Service(var optedOut: Boolean) : SDKTagDelegate {
        override fun optOut() { optedOut = true }
        override fun optIn() { optedOut = false }
        override fun isOptedOut() = optedOut
        override fun getMode(mapped: String?): String? = null
        override fun getDeviceId(): String? = null
        override fun track(event: String, type: String?, tags: List<ISTag<*>>) = Unit
        override fun getCustomParams(withInterval: Boolean): List<ISTag<*>> = emptyList()
        override fun initDebug(context: Context, enable: Boolean) = Unit
        override fun getUserProperties(): Map<String, Any> = emptyMap()
        override fun updateUserProperties(value: Map<String, Any>) = Unit
    }

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("privacy-test", Context.MODE_PRIVATE)
    private val audience = Service(optedOut = false)
    private val analytics = Service(optedOut = false)
    /**
     * The manager takes audience in its first slot and analytics in its third, and its other four
     * slots are null.
     */
    private val viewModel = PrivacyHomeViewModel(
        prefs,
        SDKTagManager(audience, null, analytics, null, null, null),
        context.resources
    )

    @Test
    fun refusingTrackersOptsEveryServiceOutAndIsRemembered() {
        viewModel.markTrackerStatus(trackingActivated = false)

        assertTrue(audience.optedOut)
        assertTrue(analytics.optedOut)
        // The key is read as a Long with a default of 0, so any non-zero value shows that the
        // answer was written.
        assertNotEquals(0L, prefs.getLong(PrivacyHomeViewModel.KEY_TRACKERS_ASKED, 0L))
        assertFalse(viewModel.privacyOptions.value.allTrackersEnabled)
    }

    @Test
    fun oneTrackerCanBeTurnedOffAlone() {
        // Turning off "mixpanel" and then saving opts out the analytics stub only. Audience stays
        // opted in, and of the two listed trackers only the first remains enabled.
        viewModel.updateTracker("mixpanel", false)
        viewModel.save()

        assertFalse(audience.optedOut)
        assertTrue(analytics.optedOut)
        assertEquals(listOf(true, false), viewModel.privacyOptions.value.trackers.map { it.enabled })
    }
}

package com.app.sytral.accessibility

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.calberio.core.util.location.FusedLocationClient
import com.`is`.android.koin.DeviceAt
import com.`is`.android.koin.settleUntil
import com.`is`.android.koin.startAppAgainstStandIn
import com.`is`.android.views.MainActivityViewModel
import com.`is`.android.views.MainCalbeRio
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendStandIn
import java.time.Clock
import java.time.ZonedDateTime

/**
 * The accessible around-me of the Sytral build (BuildConfig's sytral feature, SytralModules loaded by the app): with
 * the accessibility setting on, the end of the start flow opens it through AroundMeRedirector, and it lists the
 * departures of the server's stop points near the user.
 */
@RunWith(RobolectricTestRunner::class)
class AccessibleAroundMeOnServerTest {

    private lateinit var server: BackendStandIn

    @Before
    fun start() {
        server = startAppAgainstStandIn()
        server.network.clock = Clock.fixed(ZonedDateTime.of(2026, 12, 14, 8, 3, 0, 0, server.network.zone).toInstant(), server.network.zone)
        server.network.proximityStopPoints = true
    }

    @After
    fun stop() = server.stop()

    @Test
    fun withTheSettingOnTheStartOpensTheStopsAroundTheUser() {
        val app = RuntimeEnvironment.getApplication()
        // The user stands at the Town Hall stop and lets the app read the position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        GlobalContext.get().get<FusedLocationClient>().client = DeviceAt(47.2100, 3.1160)
        // Settings > accessibility: show the accessible around-me at launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_display_for_disabled_aroundme_onlaunch", true).commit()

        // What the main activity does once the start flow is done.
        val controller = Robolectric.buildActivity(MainCalbeRio::class.java).setup()
        val activity = controller.get()
        ViewModelProvider(activity)[MainActivityViewModel::class.java].showAroundMeAccessibleIfNeeded(activity)?.let { activity.navController.pushFragment(it) }

        val shown = { activity.supportFragmentManager.fragments.filterIsInstance<AccessibleAroundMeV2Fragment>().firstOrNull()?.view?.let(::composeTexts).orEmpty() }
        settleUntil { shown().any { it.startsWith("> ") } }
        val texts = shown()
        // The Town Hall stop, then its lines by way: the tram to University and back to Station, the bus to Hospital.
        assertTrue(texts.toString(), texts.any { it.startsWith("Stop Town Hall, ") })
        assertTrue(texts.toString(), texts.containsAll(listOf("> University", "> Station", "> Hospital")))
        // The screen closes and Compose's last frame runs: a frame left pending at the end of a test is dropped, and
        // Compose, which waits for it, would draw no other test's changes.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            node.children.flatMap { texts(it) }

}

package com.`is`.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.calberio.homearoundme.ui.home.HomeFragment
import com.`is`.android.koin.click
import com.`is`.android.koin.semanticsNodes
import com.`is`.android.koin.settle
import com.`is`.android.koin.untilShown
import com.`is`.android.views.launchnews.LaunchNewsFragment
import com.`is`.android.views.MainActivityViewModel
import com.`is`.android.views.MainCalbeRio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendStandIn
import java.io.File
import com.calberio.feature.privacypolicy.R as PrivacyR

/**
 * The app starts as Android starts it: Robolectric creates ISApp from the manifest and launches MainCalbeRio against
 * the backend stand-in (started first). A new user passes the privacy step (the terms ticked, then "accept all") and
 * lands on the home; the run prints what the home shows and saves a screenshot of it (target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun aNewUserPassesThePrivacyStepAndReachesTheHome() {
        assertTrue(RuntimeEnvironment.getApplication() is ISApp)
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        settle()
        val acceptAll = activity.getString(PrivacyR.string.privacy_home_accept_all)

        // Accepting before the terms are ticked only shows the terms' alert.
        click(activity, acceptAll)
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(PrivacyR.string.privacy_home_cgvu_alert), alert.findViewById<TextView>(android.R.id.message)!!.text)
        alert.dismiss()
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        assertTrue(!viewModel.isStartFlowDone)

        click(activity, ToggleableState)
        click(activity, acceptAll)
        // The start flow's end shows the launch news in force, which closes itself after its display time.
        untilShown(activity) { it is LaunchNewsFragment }
        assertTrue(viewModel.isStartFlowDone)
        untilShown(activity) { it is HomeFragment }

        val root = activity.window.decorView
        val texts = visibleTexts(root) + semanticsNodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        println("The home shows: " + texts.joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

package com.`is`.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.`is`.android.views.MainActivityViewModel
import com.`is`.android.views.MainCalbeRio
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.server.BackendStandIn
import java.io.File

/**
 * The app starts as Android starts it: Robolectric creates ISApp from the manifest and launches MainCalbeRio. The run
 * prints what the first screen shows and saves a screenshot of it (target/start-screen.png). The backend stand-in
 * serves it, at the address that the app's own setting gives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val server = BackendStandIn.start(RuntimeEnvironment.getApplication())

    @After
    fun stop() = server.stop()

    @Test
    fun appStartsOnItsFirstScreen() {
        assertTrue(RuntimeEnvironment.getApplication() is ISApp)
        val activity = Robolectric.buildActivity(MainCalbeRio::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val texts = visibleTexts(root)
        println("First screen shows: " + texts.joinToString(" | "))
        val menu = activity.binding.bottomNavigation.menu
        assertTrue("the bottom menu has its screens", menu.size() > 0)
        // The start flow's last step; its end configures the start and handles the intent that opened the app.
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        viewModel.markStartFlowAsDone()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.isStartFlowDone && !activity.isFinishing)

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

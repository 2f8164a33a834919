package com.`is`.android

import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garlato.navitia.ui.bookticket.core.BookTicketColors
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The resource table that aapt builds holds the app's resources and the libraries', under the ids of their R. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun appAndLibraryResourcesResolveThroughTheirR() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("com.is.android", context.packageName)
        assertTrue(context.getString(R.string.app_name).isNotEmpty())
        assertEquals(
            context.getString(R.string.abc_action_bar_home_description),
            context.getString(androidx.appcompat.R.string.abc_action_bar_home_description),
        )
    }

    /** ConstraintLayout throws at layout time on a Guideline that has no orientation. */
    @Test
    fun layoutsWithGuidelinesLayOutAtPhoneSize() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val context = controller.setup().get()
        // The NFC screens' views take their colours from the book-ticket module, which the host starts first.
        BookTicketUI.getInstance().init(context, "tcl", BookTicketColors(android.R.color.black))
        val names = File("src/main/res/layout").listFiles()!!
            .filter { it.readText().contains("widget.Guideline") }.map { it.name.removeSuffix(".xml") }.sorted()
        assertTrue(names.size > 40)
        names.forEach { name ->
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            val view = LayoutInflater.from(context).inflate(id, FrameLayout(context), false)
            view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    @After
    fun reset() = BookTicketUI.resetInstance()

    @Test
    fun dateFormatStringsAreDatePatterns() {
        val context = RuntimeEnvironment.getApplication()
        val names = R.string::class.java.fields.filter { it.name.startsWith("date_format_") }
        assertTrue(names.size >= 6)
        names.forEach { SimpleDateFormat(context.getString(it.getInt(null))).format(Date(0)) }
    }
}

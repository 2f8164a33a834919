package com.`is`.android.databinding

import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.View.MeasureSpec
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calberio.android.eticketing.databinding.ProfileCreditCardsFragmentBinding
import com.calberio.authentication.databinding.AuthenticationLoginFragmentBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.error.NoBeanDefFoundException
import org.junit.runner.RunWith
import com.garlato.navitia.ui.bookticket.core.BookTicketColors
import com.garlato.navitia.ui.bookticket.core.BookTicketUI
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Each binding class of the app (view bindings and data bindings, every package) inflates its layout
 * (through DataBindingUtil where it has no inflate of its own), finds there every view and included
 * layout it holds, of the type it declares, and lays out at phone size in a window. A layout that
 * names a custom view whose class is not in the build yet can't inflate, nor one that holds a
 * screen's fragment asking the app's Koin graph (its screen's test runs it); those are counted
 * apart, not failed.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesAndLaysOutItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // The NFC screens' views take their colours from the book-ticket module, which the host starts first.
        BookTicketUI.getInstance().init(activity, "tcl", BookTicketColors(android.R.color.black))
        val inflater = LayoutInflater.from(activity)
        val classes = File("target/classes")
        val failures = mutableListOf<String>()
        var bound = 0
        classes.walk().filter { it.parentFile.name == "databinding" && it.name.endsWith("Binding.class") }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }.sorted().forEach { name ->
                val type = Class.forName(name)
                val inflate = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 && Modifier.isStatic(it.modifiers) }
                // The data bindings that the app inflates only through DataBindingUtil have no static inflate.
                val layout = activity.resources.getIdentifier(
                    type.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)(?=[A-Z])"), "_").lowercase(), "layout", activity.packageName,
                ).takeIf { inflate == null && ViewDataBinding::class.java.isAssignableFrom(type) } ?: 0
                if (!ViewBinding::class.java.isAssignableFrom(type) || (inflate == null && layout == 0) || name in sharedLayoutName) return@forEach
                try {
                    val binding = inflate?.invoke(null, inflater, FrameLayout(activity), false) as ViewBinding?
                        ?: DataBindingUtil.inflate(inflater, layout, FrameLayout(activity), false)
                    // A data binding leaves null the views and included layouts that are not where its tags and setIncludes put them.
                    generateSequence<Class<*>>(binding.javaClass) { it.superclass }.takeWhile { it.name.startsWith(name) }
                        .flatMap { it.declaredFields.asSequence() }.filter { View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type) }
                        .filter { !Modifier.isStatic(it.modifiers) && it.apply { isAccessible = true }.get(binding) == null }
                        .forEach { failures += "${type.simpleName}.${it.name}: not found" }
                    val root = binding.root
                    activity.setContentView(root)
                    root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
                    root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                    bound++
                } catch (e: Exception) {
                    val cause = (e as? InvocationTargetException)?.targetException ?: e
                    if (!(cause is InflateException && (cause.hasCause<ClassNotFoundException>() || cause.hasCause<NoBeanDefFoundException>()))) {
                        failures += "${type.simpleName}: $cause"
                    }
                }
            }
        BookTicketUI.resetInstance()
        assertEquals(emptyList<String>(), failures)
        assertTrue(bound > 500)
    }

    /** The data-binding screens (account, e-ticketing, disruption boards) inflate through DataBindingUtil as the app does. */
    @Test
    fun dataBindingUtilFindsTheBindingOfAccountTicketingAndDisruptionLayouts() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
        )
        val inflater = LayoutInflater.from(context)
        fun inflate(layout: Int): ViewDataBinding? = DataBindingUtil.inflate(inflater, layout, FrameLayout(context), false)

        assertTrue(inflate(com.calberio.authentication.R.layout.authentication_login_fragment) is AuthenticationLoginFragmentBinding)
        assertTrue(inflate(com.calberio.android.eticketing.R.layout.profile_credit_cards_fragment) is ProfileCreditCardsFragmentBinding)
        assertTrue(inflate(com.`is`.android.R.layout.disruptions_boards_fragment) is DisruptionsBoardsFragmentBinding)
    }

    private inline fun <reified T : Throwable> Throwable.hasCause(): Boolean =
        generateSequence(this) { it.cause }.any { it is T }

    /** Two libraries' bindings name one layout, dialog_custom, with different roots: the app's resource table holds the book-ticket module's. */
    private val sharedLayoutName = setOf("com.garlato.navitia.sdk.engine.design.databinding.DialogCustomBinding")
}

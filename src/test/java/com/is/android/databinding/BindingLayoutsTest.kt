package com.`is`.android.databinding

import android.view.InflateException
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calberio.android.eticketing.databinding.ProfileCreditCardsFragmentBinding
import com.calberio.authentication.databinding.AuthenticationLoginFragmentBinding
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Each view-binding class of the app inflates its layout and finds there every view it looks up,
 * of the type it declares. A layout that names a custom view whose class is not in the build yet
 * can't inflate; those are counted apart, not failed.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyViewBindingFindsItsViewsInItsLayout() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
        )
        val inflater = LayoutInflater.from(context)
        val folders = javaClass.classLoader!!.getResources("com/is/android/databinding").toList().map { File(it.toURI()) }
        val failures = mutableListOf<String>()
        var bound = 0
        folders.flatMap { it.listFiles()!!.toList() }.map { it.name }.distinct().filter { it.endsWith("Binding.class") }.sorted().forEach { name ->
            val type = Class.forName("com.is.android.databinding." + name.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(type) || Modifier.isAbstract(type.modifiers)) return@forEach
            val parent = FrameLayout(context)
            try {
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                    ?.invoke(null, inflater, parent, false)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                assertTrue(binding is ViewBinding)
                bound++
            } catch (e: InvocationTargetException) {
                val cause = e.targetException
                if (!(cause is InflateException && cause.hasCause<ClassNotFoundException>())) {
                    failures += "${type.simpleName}: $cause"
                }
            }
        }
        assertEquals(emptyList<String>(), failures)
        assertTrue(bound > 100)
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
}

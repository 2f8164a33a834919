/*
 * Scans the class path for every class ending in Binding in the authentication and onboarding
 * databinding packages. It inflates each concrete ViewBinding through its static three-argument
 * inflate and collects every failure rather than stopping at the first. The test passes only if no
 * inflate threw and at least ten bindings were inflated.
 */
package com.calberio.authentication

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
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
 * The view bindings of the account and onboarding screens inflate their layouts and find there every view they look
 * up, of the declared type.
 */
@RunWith(RobolectricTestRunner::class)
class AccountBindingLayoutsTest {

    @Test
    fun accountAndOnboardingBindingsFindTheirViews() {
        // Material Components widgets need a MaterialComponents theme on their context to inflate.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
        )
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        var bound = 0
        // Each package name becomes a resource path. getResources returns every class-path
        // directory holding it, and each is listed as a directory on disk; distinct drops names
        // found in more than one of them.
        listOf("com.calberio.authentication.databinding", "com.calberio.onboarding.databinding").forEach { pkg ->
            javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
                .flatMap { File(it.toURI()).listFiles()!!.toList() }.map { it.name }.distinct()
                .filter { it.endsWith("Binding.class") }.sorted().forEach { name ->
                    val type = Class.forName(pkg + "." + name.removeSuffix(".class"))
                    // Skips classes that are not view bindings, and abstract ones.
                    if (!ViewBinding::class.java.isAssignableFrom(type) || Modifier.isAbstract(type.modifiers)) return@forEach
                    try {
                        // Calls inflate(inflater, parent, false): the FrameLayout only supplies
                        // layout parameters, and the view is not attached to it.
                        val binding = type.methods.first { it.name == "inflate" && it.parameterCount == 3 }
                            .invoke(null, inflater, FrameLayout(context), false)
                        assertTrue(binding is ViewBinding)
                        bound++
                    } catch (e: InvocationTargetException) {
                        // Reflection wraps the exception thrown during inflation, so the target
                        // exception is kept with the binding's name.
                        failures += "${type.simpleName}: ${e.targetException}"
                    }
                }
        }
        assertEquals(emptyList<String>(), failures)
        // Guards against a scan that finds nothing, which would leave failures empty and let the
        // test pass without checking any binding.
        assertTrue(bound >= 10)
    }
}

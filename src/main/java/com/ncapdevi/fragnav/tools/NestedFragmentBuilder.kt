/*
 * Collects container replacements for a FragmentManager and applies them in one transaction on
 * build(). Fragments are tagged with their class name, so a fragment already present under that
 * tag is reused instead of being created again.
 */
package com.ncapdevi.fragnav.tools

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.java
import kotlin.reflect.KClass

class NestedFragmentBuilder(
    private val manager: FragmentManager,
    private val commitNow: Boolean = false
) {
    /**
     * Kept in call order for build(), which does not clear it.
     */
    private val _frags = mutableListOf<Frags>()

    fun build() {
        manager.beginTransaction().apply {
            _frags.forEach {
                replace(it.containerViewId, it.fragment, it.tag)
            }
            // commitNow() applies the transaction synchronously; commit() schedules it.
            if (commitNow) commitNow()
            else commit()
        }
    }

    fun <T : Fragment> fragment(fragmentClass: KClass<out T>, @IdRes containerViewId: Int) = fragmentClass.java.name.run {
        manager.findFragmentByTag(this)?.let {
            _frags.add(
                Frags(
                    it,
                    containerViewId,
                    this
                )
            )
            @Suppress("UNCHECKED_CAST")
            return@run (it as T)
        }

        // Reached only when no fragment has the class-name tag; needs a public no-argument
        // constructor.
        val result = fragmentClass.java.newInstance()
        _frags.add(
            Frags(
                result,
                containerViewId,
                this
            )
        )
        @Suppress("UNCHECKED_CAST")
        return@run (result as T)
    }

    fun <T : Fragment> fragment(fragment: T, @IdRes containerViewId: Int) = fragment::class.java.name.run {
        // A fragment already found under the class name is used instead of the passed instance.
        var result = manager.findFragmentByTag(this)
        if (result == null) result = fragment
        _frags.add(
            Frags(
                result,
                containerViewId,
                this
            )
        )
        @Suppress("UNCHECKED_CAST")
        return@run (result as T)
    }

    class Frags(val fragment: Fragment, @IdRes val containerViewId: Int, val tag: String)
}

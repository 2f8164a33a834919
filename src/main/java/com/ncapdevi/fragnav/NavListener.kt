package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Implemented by the activity that hosts the navigation: gives its NavController and applies the
 * navigation components of the screen shown.
 */
interface NavListener {
    val navController: NavController

    fun fragmentResumed(fragment: Fragment, enableAnimations: Boolean)

    fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>)
}

package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Creates the fragments the NavController navigates to by class.
 */
fun interface FragmentInstantiator {
    fun instantiate(fragmentClass: KClass<out Fragment>): Fragment
}

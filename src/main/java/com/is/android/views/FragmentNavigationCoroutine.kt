/*
 * Suspending action that, on each call, finds the nav controller for the stored MainCalbeRio and
 * navigates it to the stored fragment.
 */
package com.`is`.android.views

import androidx.fragment.app.Fragment

import com.ncapdevi.fragnav.findNavController

internal class FragmentNavigationCoroutine(private val system: MainCalbeRio,
                                           private val fragment: Fragment) {
    suspend operator fun invoke() { system.findNavController().navigate(fragment) }
}

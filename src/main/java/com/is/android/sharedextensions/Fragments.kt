package com.`is`.android.sharedextensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/**
 * True while the fragment's view exists and its lifecycle is at least started, so late responses
 * can skip view updates.
 */
fun Fragment.isViewStarted(): Boolean =
    view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/*
 * Wraps repeatOnLifecycle so that a flow collector runs each time the owner reaches the given
 * state.
 */
package com.calberio.homearoundme.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private suspend inline fun HomeFragment.collectOnCreate(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any>,
    crossinline onCreateFlowCollector: suspend (Flow<Any>) -> Unit
) {
    // Collection is cancelled when the owner drops below the state and starts again when it
    // returns.
    lifecycleOwner.repeatOnLifecycle(state) { onCreateFlowCollector(flow) }
}

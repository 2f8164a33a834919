package com.calberio.homearoundme.ui.home

import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Enables my location on the home map when the event content is true.
 */
internal class MyLocationCollector<T>(
    val scope: CoroutineScope,
    private val fragment: HomeFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws if a value is not an Event; peeking leaves the event
        // unconsumed.
        val isEnabled = (value as Event<Boolean>).peekContent()
        // A false value never turns my location off.
        if (isEnabled) {
            fragment.mapViewModel.doNotUseThisMap?.isMyLocationEnabled = true
        }
    }
}

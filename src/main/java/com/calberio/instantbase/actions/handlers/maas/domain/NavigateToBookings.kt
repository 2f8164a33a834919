/*
 * Launches a coroutine in the caller's scope that runs the optional success block and pops the
 * navigation stack back to its root. It then waits 100 ms and opens the bookings fragment. The
 * returned Job lets callers cancel or join the whole sequence.
 */
package com.calberio.instantbase.actions.handlers.maas.domain

import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.actions.NavigationBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavigateToBookings {

    operator fun invoke(
        navigation: NavigationBundle,
        coroutineScope: CoroutineScope,
        successBlock: (suspend () -> Unit)? = null
    ): Job = coroutineScope.launch {
        // This runs before any navigation, so if the block throws, the coroutine fails and neither
        // the pop nor the bookings navigation happens.
        successBlock?.invoke()
        val navController = navigation.navController
        navController.popBackToRootFragment()
        delay(100)
        navController.navigateToFeatureFragment(Feature.Maas.getBookingsFragment(navigation.context))
    }
}

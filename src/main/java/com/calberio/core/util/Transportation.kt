/*
 * Starts trip routing from a context or fragment to a destination point. A missing origin is
 * filled from the device position, then from an origin search, else an error toast is shown and
 * nothing happens. Both points then go to the Route feature. A fragment caller first waits until a
 * context exists, then builds a scope from the fragment's lifecycle context and the main
 * dispatcher taken from Koin.
 */
package com.calberio.core.util

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.calberio.core.R
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.util.features.Search
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.sharedextensions.whenContextIsAvailable
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

suspend fun Context.getUserLocation(to: Poi, client: FusedLocationClient): Poi? {
    // The position must be no older than 30000 ms; a null result means no usable fix and leads to
    // the fallbacks below.
    val myPosition = client.requestPositionNoOlderThan(
        30000L,
        5000L,
    )
    return if (myPosition != null) {
        Poi(
            name = getString(R.string.mypos),
            latLng = LatLng(myPosition.latitude, myPosition.longitude),
            type = "MY_POSITION",
        )
    } else if (hasFeature(Search)) {
        // The destination is passed to the origin search; the search may still return null.
        Search.getPoi(this, Search.SearchMode.ORIGIN, to)
    } else {
        Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show()
        null
    }
}

fun Context.goFrom(
    from: Poi,
    scope: CoroutineScope,
    navController: NavController,
    navigator: NavigateToTripSearchFragmentUseCase = NavigateToTripSearchFragmentUseCase(),
) {
    scope.launch {
        if (hasFeature(Feature.Route)) {
            // A null destination ends the coroutine without starting a route.
            val to = Search.getPoi(this@goFrom, Search.SearchMode.DESTINATION) ?: return@launch
            Feature.Route.startRoute(navigator, navController, from, to)
        } else {
            Toast.makeText(this@goFrom, "App missing search feature", Toast.LENGTH_SHORT).show()
        }
    }
}

fun Context.goTo(
    from: Poi? = null,
    to: Poi,
    navController: NavController,
    scope: CoroutineScope,
    client: FusedLocationClient,
    navigator: NavigateToTripSearchFragmentUseCase = NavigateToTripSearchFragmentUseCase(),
) {
    scope.launch {
        if (hasFeature(Feature.Route)) {
            // An explicit origin wins; if both the position and the search give null, the
            // coroutine stops without further feedback.
            val fromPoi = from ?: getUserLocation(to, client) ?: return@launch
            Feature.Route.startRoute(navigator, navController, fromPoi, to)
        } else {
            Toast.makeText(this@goTo, "App missing search feature", Toast.LENGTH_SHORT).show()
        }
    }
}

private fun actuallyGoTo(fragment: NavigationFragment, from: Poi?, to: Poi) {
    // The scope is cancelled with the fragment's lifecycle; the two trailing Koin lookups resolve
    // the location client and the navigator by type.
    fragment.requireContext().goTo(
        from,
        to,
        fragment.findNavController(),
        CoroutineScope(
            fragment.lifecycleScope.coroutineContext +
                fragment.getKoinScope().get<CoroutinesDispatcherProvider>().main,
        ),
        fragment.getKoinScope().get(),
        fragment.getKoinScope().get(),
    )
}

fun NavigationFragment.goTo(from: Poi?, to: Poi) {
    // This waits for a context because requireContext throws while the fragment is detached.
    lifecycle.whenContextIsAvailable {
        actuallyGoTo(this, from, to)
    }
}

/*
 * Fragment helper that picks a route through search and navigates with it, optionally using the
 * last known position as origin.
 */
@file:JvmName("SearchKt")

package com.calberio.core.util.features

import com.calberio.core.R
import com.calberio.core.util.goTo
import com.calberio.core.util.location.FusedLocationClient
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope

fun NavigationFragment.launchSearch() = CoroutineScope(Dispatchers.Main).launch {
    val location = if (resources.getBoolean(R.bool.use_current_location_for_search)) {
        getKoinScope().get<FusedLocationClient>().getLastKnownPosition()
    } else {
        null
    }
    // This runs after the position lookup, because the fragment may have been detached meanwhile
    // and requireActivity would throw.
    if (!isAdded) return@launch
    val activity = requireActivity()
    val (origin, destination) = Search.getFromToPoi(activity, location) ?: return@launch
    // When a position was used, the origin is passed as null.
    goTo(origin.takeIf { location == null }, destination)
}

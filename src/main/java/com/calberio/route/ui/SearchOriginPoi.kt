/*
 * Runs an origin search, given the current destination, and stores any chosen point as origin.
 */
package com.calberio.route.ui

import androidx.fragment.app.FragmentActivity
import com.calberio.core.util.features.Search

private suspend fun SearchOriginPoi(
    viewModel: RouteViewModel,
    activity: FragmentActivity,
) {
    val poi = Search.getPoi(activity, Search.SearchMode.ORIGIN, viewModel.currentDestinationPoi)
    // A null result skips the update.
    poi?.let(viewModel::updateFrom)
}

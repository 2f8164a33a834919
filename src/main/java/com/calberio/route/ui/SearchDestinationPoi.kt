/*
 * Runs a destination search, given the current origin, and stores any chosen point as destination.
 */
package com.calberio.route.ui

import androidx.fragment.app.FragmentActivity
import com.calberio.core.util.features.Search

private suspend fun SearchDestinationPoi(
    viewModel: RouteViewModel,
    activity: FragmentActivity,
) {
    val poi = Search.getPoi(activity, Search.SearchMode.DESTINATION, viewModel.currentOriginPoi)
    // A null result keeps the old destination.
    poi?.let(viewModel::updateTo)
}

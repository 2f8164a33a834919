package com.`is`.android.views.trip.search

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.features.Search
import com.calberio.model.core.data.place.Poi
import kotlinx.coroutines.launch

/**
 * Opens the search from Java screens and hands them the place picked; nothing is called when the
 * search is left without a choice.
 */
@JvmOverloads
fun launchSearch(
    activity: FragmentActivity,
    onPoiSelected: (Poi) -> Unit,
    searchMode: Search.SearchMode = Search.SearchMode.SEARCH,
) {
    activity.lifecycleScope.launch {
        Search.getPoi(activity, searchMode)?.let(onPoiSelected)
    }
}

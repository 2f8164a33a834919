package com.`is`.android.views.trip.search

import android.app.Activity
import com.calberio.core.util.features.Search
import com.calberio.core.util.features.Search.SearchMode
import com.calberio.core.util.hasFeature
import com.calberio.model.core.data.place.Poi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts the POI search when the search feature is enabled and passes the result to [resultBlock].
 * Returns whether the search was started.
 */
@JvmOverloads
fun Activity.launchSearch(resultBlock: (Poi) -> Unit, searchMode: SearchMode = SearchMode.SEARCH): Boolean {
    return if (hasFeature(Search)) {
        // This scope is not tied to the activity's lifecycle, so resultBlock is skipped once
        // the activity has finished.
        CoroutineScope(Dispatchers.Main).launch {
            val result = Search.getPoi(this@launchSearch, searchMode)
            if (this@launchSearch.isFinishing || this@launchSearch.isDestroyed) return@launch
            result?.let(resultBlock)
        }
        // True only means the search was launched, not that a Poi was picked.
        true
    } else {
        false
    }
}

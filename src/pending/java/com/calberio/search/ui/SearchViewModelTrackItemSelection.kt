package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem

private class SearchViewModelTrackItemSelection(
    private val model: SearchViewModel,
    private val item: SearchItem
) : suspend () -> Result<Unit> {

    /**
     * Tracking runs under the selected item's id, and any failure comes back as a Result rather
     * than being thrown.
     */
    override suspend fun invoke(): Result<Unit> = model.track(item.id)
}

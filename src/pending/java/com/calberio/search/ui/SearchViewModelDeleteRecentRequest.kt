package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events

/**
 * Always returns success; the event is tracked after deletePlace returns, whatever it did.
 */
internal suspend fun SearchViewModel.deleteRecentRequest(item: SearchItem.Place): Result<Unit> {
  deletePlace(item.id)
  sdkTagManager.track {
    mixpanel(Events.FAVORITES_DELETE_PLACE_SEARCH)
    batch(BatchEvents.FAVORITES_DELETE_PLACE_SEARCH)
  }
  return Result.Success(Unit)
}

package com.calberio.search.ui

import com.calberio.core.utilities.result.Result
import com.calberio.search.data.place.model.SearchItem

/**
 * Converts the place into a favorite request, then saves it.
 */
internal suspend fun SearchViewModel.addFavoriteRequest(
  item: SearchItem.Place,
): Result<Unit> =
  saveRecentToFavorite(
    toFavoriteRequest(item)
  )

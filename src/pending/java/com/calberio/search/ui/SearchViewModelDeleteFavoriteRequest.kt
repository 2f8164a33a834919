package com.calberio.search.ui

import com.calberio.core.utilities.result.Result

/**
 * Removes the favorite with this id, passing through its result.
 */
internal suspend fun SearchViewModel.deleteFavoriteRequest(id: String): Result<Unit> =
  deleteFavoritePlace(id)

package com.calberio.search.ui

/**
 * Reloads default places with the default add-favorite button setting.
 */
internal suspend fun SearchViewModel.refreshAfterDeleteRecent() {
  val result = getDefaultPlaces()
  updateResult(result)
}

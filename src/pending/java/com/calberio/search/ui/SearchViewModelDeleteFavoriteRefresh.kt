package com.calberio.search.ui

/**
 * Reloads default places after a favorite is removed, without the add-favorite button.
 */
internal suspend fun SearchViewModel.refreshAfterDeleteFavorite() {
  val recent = getDefaultPlaces(addFavoriteButton = false)
  updateResult(recent)
}

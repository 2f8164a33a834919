package com.calberio.search.ui

import kotlinx.coroutines.delay

/**
 * Reloads default places after a favorite is added, without the add-favorite button.
 */
internal suspend fun SearchViewModel.refreshAfterAddFavorite() {
  // Short pause before reloading the default places
  delay(10)
  val recent = getDefaultPlaces(addFavoriteButton = false)
  updateResult(recent)
}

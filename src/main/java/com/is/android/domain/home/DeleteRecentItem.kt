/*
 * Removes a place from search history by passing its id to the use case's deleteSearchHistory.
 */
package com.`is`.android.domain.home

import com.calberio.model.core.data.place.Poi

internal suspend fun DefaultGetFavoriteDestinationUseCase.deleteRecentItem(poi: Poi) {
    deleteSearchHistory.invoke(poi.id)
}

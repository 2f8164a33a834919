package com.calberio.search.domain

import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository

/**
 * Stores a place that the user picked in the local search history.
 */
class AddPlaceLocalUseCase(
    private val placeRepository: PlaceRepository,
) {

    operator fun invoke(item: SearchPlace) {
        placeRepository.addItem(item)
    }
}

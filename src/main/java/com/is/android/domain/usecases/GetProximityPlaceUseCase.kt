/*
 * Returns the place cached in the proximity repository under the given id, or null when nothing is
 * cached; it reads only that cache.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository

class GetProximityPlaceUseCase(
    private val repository: ProximityRepository
) {

    operator fun invoke(itemId: String): Place? =
        repository.getProximityPlaceItemFromCache(itemId)?.place
}

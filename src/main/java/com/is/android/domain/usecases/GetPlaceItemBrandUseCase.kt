/*
 * Looks up the operator brand of a cached proximity place, giving null when the item, its place,
 * its brand id or the brand entry is missing.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository

class GetPlaceItemBrandUseCase(
    private val repository: ProximityRepository,
    networkManager: AppNetworkManager
) {

    /**
     * Read once when the use case is built.
     */
    private val brands = networkManager.network.brands

    operator fun invoke(itemId: String): AppNetwork.Operator? =
        repository.getProximityPlaceItemFromCache(itemId)?.place?.brandId?.let { brands[it] }
}

/*
 * Fetches the proximity list component for a position from the proximity repository. It converts
 * that component into an AroundMeItemsComponent using resources, the network's brands and the
 * proximity filters taken from the loaded layouts.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.feature.interop.homearoundme.model.AroundMeItemsComponent
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.sharedextensions.get

class GetProximityListItemsUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources,
    private val layoutsRepository: LayoutsRepository,
) {

    private fun getOperators() = appNetworkManager.network.brands

    /**
     * limit defaults to 40 and is passed to the repository as given, so a caller can pass null
     * explicitly.
     */
    suspend operator fun invoke(latLng: LatLng, limit: Int? = 40): AroundMeItemsComponent {
        // Only the layouts lookup is wrapped in runCatching, so an error from
        // getProximityListComponent still propagates to the caller.
        return repository.getProximityListComponent(latLng, limit)
            .toAroundMeItemsComponent(
                resources,
                getOperators(),
                // Layouts failing to load means no proximity filters
                runCatching { layoutsRepository.getLayouts().get() }.getOrNull()?.proximities ?: listOf()
            )
    }
}

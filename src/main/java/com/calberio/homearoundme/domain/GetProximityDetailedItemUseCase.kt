/*
 * Resolves a proximity item by id for a given position, trying cheap sources first. It checks the
 * proximity repository's cached places, then its cached zones, and only if both miss does it
 * rebuild the proximity list around latLng and search it. Cached places keep their stored
 * distance, while zones are mapped without one.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.`is`.android.sharedextensions.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.toZoneItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

internal class GetProximityDetailedItemUseCase(
        private val getProximityList: GetProximityListItemsUseCase,
        private val repository: ProximityRepository,
        private val appNetworkManager: AppNetworkManager,
        private val resources: Resources,
        private val layoutsRepository: LayoutsRepository,
) {

    private val operators get() = appNetworkManager.network.brands

    suspend operator fun invoke(id: String, latLng: LatLng): Result<ProximityItem> {
        // A cached place keeps the distance stored with it, so the item matches what the list
        // showed.
        return repository.getProximityPlaceItemFromCache(id, latLng)?.let { placeItem ->
            val proximityItem = placeItem.place.toProximityItem(
                    resources,
                    operators,
                    layoutsRepository.getLayouts().get().proximities,
                    distance = placeItem.distance
            )
            Result.Success(proximityItem)
        }
                ?: repository.getProximityZoneItemFromCache(id)?.let { zoneItem ->
                    val proximityItem = zoneItem.zone.toZoneItem(
                            resources,
                            operators,
                            layoutsRepository.getLayouts().get().proximities
                    )
                    Result.Success(proximityItem)
                }
                ?: run {
                    // Fallback recomputes the full list around latLng, which costs more than both
                    // cache lookups.
                    val component = getProximityList(latLng, 5) //TODO check current zoom ?
                    (component.list.firstOrNull { item ->
                        if (item is ClusteredLineStopPoint) {
                            item.latLng == latLng
                        } else {
                            item.id == id
                        }
                    } as? ProximityItem)
                            ?.let { item -> Result.Success(item) }
                            ?: Result.Error(NoDataException("Find a way to always have a proximity Item"))
                }
    }
}

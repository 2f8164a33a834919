/*
 * Loads one free-floating vehicle by id as a one-shot Result. The vehicle store's get is wrapped
 * in runCatching. A place it returns is passed to the proximity repository, then converted into a
 * FreeFloatingVehicle using the current network's brands and proximity filters. A failure, or no
 * place, becomes Result.Error.
 */
package com.calberio.homearoundme.domain.detail

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetFreeFloatingFloatingDetailUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<FreeFloatingVehicle> =
        runCatching { placeRepository.freeFloatingVehicle.get(id) }.let { it ->
            val place = it.getOrNull()
            // getOrNull gives null both when get threw and when it returned null; the else branch
            // tells these two cases apart.
            if (place != null) {
                // The Boolean this call returns is ignored here, so unlike the map detail flow
                // nothing is written to the proximity cache when it reports false.
                proximityRepository.updateProximityPlaceItem(place)
                // The cast sits outside runCatching, so a converter result of another type throws
                // from invoke instead of becoming Result.Error.
                val vehicle = place.toProximityItem(
                    resources = resources,
                    operators = operators,
                    proximities = proximities,
                    0,
                    fetchedMoreInfo = true,
                ) as FreeFloatingVehicle
                Result.Success(vehicle)
            } else {
                // A thrown exception is passed on as is; a null place with no exception becomes a
                // NoDataException.
                Result.Error(it.exceptionOrNull() ?: NoDataException())
            }
        }
}

/*
 * Fetches one charging station by id, registers it with the proximity repository and returns it as
 * a ChargingStation proximity item wrapped in Result. A failed store get is caught by runCatching
 * and becomes Result.Error carrying the thrown exception.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

internal class GetChargingStationInfoUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {
    /**
     * This value is read from the network manager on each access rather than stored, so every call
     * converts with the current brands and proximity layouts.
     */
    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<ChargingStation> {
        return runCatching { placeRepository.chargingStation.get(id) }.run {
            val proximityPlaceItem = getOrNull()?.let {
                proximityRepository.updateProximityPlaceItem(it)

                // Distance is 0 and fetchedMoreInfo is true. The cast to ChargingStation runs
                // outside runCatching, so a different item type throws rather than being returned
                // as Result.Error.
                it.toProximityItem(resources, operators, proximities, distance = 0, fetchedMoreInfo = true) as ChargingStation
            }

            if (proximityPlaceItem != null) Result.Success(proximityPlaceItem)
            else Result.Error(exceptionOrNull() ?: NoDataException())
        }
    }
}

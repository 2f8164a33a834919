/*
 * Loads one kick scooter station by id and turns it into a detailed proximity item for display.
 * The station is read from the place repository's kick scooter store and pushed back into the
 * proximity repository before mapping. Any failure while fetching or casting becomes a
 * Result.Error carrying the caught exception.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

internal class GetKickScooterStationInfoUseCase(
        private val resources: Resources,
        private val placeRepository: PlaceRepository,
        private val proximityRepository: ProximityRepository,
        private val appNetworkManager: AppNetworkManager
) {

    /**
     * Both getters re-read the current network on each access, so the mapping always uses the
     * brands and proximity layouts of the network active at call time.
     */
    private val operators get() = appNetworkManager.network.brands
    private val proximities get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<KickScooterStation> {
        // runCatching also catches the ClassCastException thrown when the stored place is not a
        // kick scooter station, so that case ends up as an error result too.
        val stationResult = runCatching { placeRepository.kickScooterStation.get(id) as Place.KickScooterStation }
        return stationResult.getOrNull()?.let { place ->
            proximityRepository.updateProximityPlaceItem(place)
            // Distance is 0 because this item is built from a direct id lookup, and
            // fetchedMoreInfo marks it as the detailed variant.
            val proximityItem = place.toProximityItem(
                    resources,
                    operators,
                    proximities,
                    distance = 0,
                    fetchedMoreInfo = true
            )
            // This cast sits outside runCatching, so a mapping that returned another item type
            // would throw instead of yielding an error result.
            Result.Success(proximityItem as KickScooterStation)
        } ?: Result.Error(stationResult.exceptionOrNull() ?: NoDataException()) //TODO find a more explicit Exception
    }

}

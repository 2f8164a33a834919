/*
 * Loads one parking by id from the place repository's parking store and maps it to a detailed Park
 * proximity item. The fetched place is first written back into the proximity repository. A failed
 * fetch or a place that is not a Place.Park becomes a Result.Error with the caught exception.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

internal class GetParkingInfoUseCase(
        private val resources: Resources,
        private val placeRepository: PlaceRepository,
        private val proximityRepository: ProximityRepository,
        private val appNetworkManager: AppNetworkManager
) {

    /**
     * Getters rather than stored values, so the brands and proximity layouts are read from
     * whichever network is current when invoke runs.
     */
    private val operators get() = appNetworkManager.network.brands
    private val proximities get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<Park> {
        // The cast inside runCatching turns a non-park place into a failure result instead of an
        // uncaught exception.
        val parkResult = runCatching { placeRepository.parking.get(id) as Place.Park }
        return parkResult.getOrNull()?.let { place ->
            proximityRepository.updateProximityPlaceItem(place)
            // distance 0 and fetchedMoreInfo true build the detailed form, which has no
            // position-relative distance.
            val proximityItem = place.toProximityItem(
                    resources,
                    operators,
                    proximities,
                    distance = 0,
                    fetchedMoreInfo = true
            )
            Result.Success(proximityItem as Park)
        } ?: Result.Error(parkResult.exceptionOrNull() ?: NoDataException()) //TODO find a more explicit Exception
    }

}

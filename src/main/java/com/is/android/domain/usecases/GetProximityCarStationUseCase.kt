/*
 * Loads a car-sharing station by id and maps it to a display item wrapped in a Result. The station
 * comes from the proximity cache or, failing that, from the place repository's store. A station
 * fetched that way is written back into the proximity cache, so later lookups by the same id find
 * it there. Any failure to get a station ends as Result.Error rather than an exception.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.convertToCarVehicleItem
import com.calberio.model.proximity.Proximity
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import kotlin.coroutines.cancellation.CancellationException

class GetProximityCarStationUseCase(
    private val proximityRepository: ProximityRepository,
    private val placeRepository: PlaceRepository,
) {

    suspend operator fun invoke(itemId: String?): Result<CarSharingStationItem> {
        // The cache is tried first. On a miss the station is loaded from the place repository, and
        // any failure there other than cancellation becomes null rather than propagating.
        var carSharingStation = (itemId?.let { proximityRepository.getProximityPlaceItemFromCache(it) }?.place as? Place.CarSharingStation)
            ?: runCatching { placeRepository.carSharingStation.get(itemId!!) }.onFailure { if (it is CancellationException) throw it }.getOrNull()?.also { station ->
                val distance = station.vehicles.firstOrNull()?.distance ?: 0
                // The entry's distance comes from the first vehicle, or is 0 for a station with no
                // vehicles.
                proximityRepository.writeProximityPlaceItemIntoCache(Proximity.ProximityPlace(distance, station))
            }

        // A null itemId makes the earlier !! throw inside runCatching, leaving the station null,
        // so the !! here throws. That exception, like any other raised while building, comes back
        // as Result.Error.
        return runCatching {
            Result.Success(
                CarSharingStationItem(
                    id = carSharingStation!!.id,
                    actions = carSharingStation.vehiclesAction,
                    vehicles = buildList {
                        // Vehicles that fail to convert are logged and left out, so the station
                        // still succeeds with the rest.
                        carSharingStation.vehicles.forEach { vehicle ->
                            try {
                                val vehicleItem = vehicle.convertToCarVehicleItem()
                                add(vehicleItem)
                            } catch (e: Exception) {
                                Timber.parser(Place.CarSharingStation.Vehicle::class.simpleName ?: "Unknown", vehicle, Exception(e))
                            }
                        }
                    }
                )
            )
        }.getOrElse { Result.Error(it) }
    }
}

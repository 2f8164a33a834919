/*
 * Lists the vehicles of a car-sharing station as display items. Both entry points read the
 * proximity cache first, and the suspending one can fall back to a fresh proximity list around a
 * position. Both end in the same conversion, and a station that cannot be found yields an empty
 * list.
 */
package com.`is`.android.domain.usecases

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.convertToCarVehicleItem
import com.calberio.model.proximity.Proximity
import com.calberio.repository.proximity.data.ProximityRepository

class GetProximityCarStationCarVehiclesUseCase(
    private val repository: ProximityRepository,
) {

    /**
     * Cache only: a miss, or a cached place that is not a car-sharing station, gives an empty
     * result.
     */
    operator fun invoke(itemId: String): List<CarVehicleItem> {
        val proximityStation = repository.getProximityPlaceItemFromCache(itemId)?.place as? Place.CarSharingStation
        val vehicles = proximityStation?.vehicles ?: return emptyList()
        return convertVehicles(vehicles)
    }

    /**
     * On a cache miss, fetches the proximity list for latLng and takes the first place entry whose
     * id equals itemId. The cast drops it unless it is a car-sharing station, and a station
     * fetched here is not written to the cache.
     */
    suspend operator fun invoke(latLng: LatLng, itemId: String): List<CarVehicleItem> {
        val proximityStation = repository.getProximityPlaceItemFromCache(itemId)?.place as? Place.CarSharingStation
            ?: repository.getProximityListComponent(latLng)
                .proximities
                .filterIsInstance<Proximity.ProximityPlace>()
                .find { it.place.id == itemId }
                ?.place as? Place.CarSharingStation

        val vehicles = proximityStation?.vehicles ?: return emptyList()
        return convertVehicles(vehicles)
    }

    /**
     * A vehicle whose conversion throws is logged and skipped, so the rest still appear in their
     * input order.
     */
    private fun convertVehicles(vehicles: List<Place.CarSharingStation.Vehicle>): List<CarVehicleItem> {
        return buildList {
            vehicles.forEach { vehicle ->
                try {
                    val vehicleItem = vehicle.convertToCarVehicleItem()
                    add(vehicleItem)
                } catch (e: Exception) {
                    Timber.parser(Place.CarSharingStation.Vehicle::class.simpleName ?: "Unknown", vehicle, Exception(e))
                }
            }
        }
    }
}

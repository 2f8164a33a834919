/*
 * Lists the docks of a bike-sharing station as display items. The station is taken from the
 * proximity cache, or else fetched live and then cached. The result is empty when no station or no
 * dock list is found. Each dock becomes an Available or Unavailable item, and docks missing
 * required fields are logged and left out.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.calberio.model.proximity.Proximity
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import kotlin.coroutines.cancellation.CancellationException

class GetProximityBikeStationBikesUseCase(
    private val repository: ProximityRepository,
    private val placeRepository: PlaceRepository
) {

    suspend operator fun invoke(itemId: String): List<BikeStationItem> {
        val bikeStationPlace = repository.getProximityPlaceItemFromCache(itemId)?.place as? Place.BikeSharingStation
            ?: getLiveItemInformation(itemId)
            ?: return emptyList()

        val docks = bikeStationPlace.docks
            ?: return emptyList()

        return docks.mapNotNull { dock ->
            try {
                // Only BIKE_AVAILABLE gives an Available item with a battery value and primary
                // action. Every other status, DOCK_AVAILABLE included, becomes Unavailable with
                // the generic unavailable text. Both branches require bikeName, so an empty dock
                // with no bike name throws here and is dropped.
                when (dock.status) {
                    Place.BikeSharingStation.Dock.Status.BIKE_AVAILABLE -> BikeStationItem.Available(
                        id = dock.id,
                        stationId = bikeStationPlace.id,
                        name = dock.name,
                        description = dock.bikeName!!,
                        batteryValue = dock.batteryValue!!,
                        action = dock.typeActions.firstOrNull { it.type == Action.Type.PRIMARY }
                    )
                    else -> BikeStationItem.Unavailable(
                        id = dock.id,
                        stationId = bikeStationPlace.id,
                        name = dock.name,
                        description = dock.bikeName!!,
                        reasonRes = R.string.unavailable
                    )
                }
            } catch (e: Exception) {
                // Falls back to the "Unknown" tag when the class has no simple name.
                Timber.logError(Place.BikeSharingStation.Dock::class.simpleName ?: "Unknown", dock, e)
                null
            }
        }
    }

    // Fetches the station live and, on success, stores it in the proximity cache.
    private suspend fun getLiveItemInformation(itemId: String): Place.BikeSharingStation? = (try {
        // Any failure other than cancellation yields null, which becomes an empty list.
        placeRepository.bikeSharingStation.get(itemId)
    } catch (error: CancellationException) {
        // Rethrown so that cancellation is not turned into an empty list.
        throw error
    } catch (error: Throwable) {
        null
    })?.also {
        // A null distance is cached as 0.
        repository.writeProximityPlaceItemIntoCache(Proximity.ProximityPlace(it.distance ?: 0, it))
    }
}

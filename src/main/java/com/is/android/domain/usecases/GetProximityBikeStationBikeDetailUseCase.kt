/*
 * Builds the detail view of one bike at a dock of a bike-sharing station. The station comes from
 * the proximity cache when the cache holds a BikeSharingStation under that id. Otherwise it is
 * fetched live from the place repository and then written back to the cache. The chosen dock's
 * bike id, name, battery, status, lock state and typed actions become an ItemDetailInfo with
 * localized labels. A missing station or dock ends in a NullPointerException rather than a null
 * result.
 */
package com.`is`.android.domain.usecases

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.R
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.proximity.Proximity
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import kotlin.coroutines.cancellation.CancellationException

class GetProximityBikeStationBikeDetailUseCase(
    private val repository: ProximityRepository?,
    private val placeRepository: PlaceRepository,
    private val networkManager: AppNetworkManager,
    private val resources: Resources
) {
    /**
     * Evaluated on every access, so each call reads the brand map the network manager holds at
     * that moment.
     */
    private val brands: Map<String, AppNetwork.Operator>
        get() = networkManager.network.brands

    suspend operator fun invoke(proximityItemId: String, itemId: String): ItemDetailInfo {
        // A cached place of another type falls through to the live fetch. When repository is null,
        // the cache is neither read nor written.
        val station = repository?.getProximityPlaceItemFromCache(proximityItemId)?.place as? Place.BikeSharingStation
            ?: getLiveItemInformation(proximityItemId)
            ?: throw NullPointerException()
        // The dock is matched on itemId, not on proximityItemId.
        val dock = station.docks?.firstOrNull { it.id == itemId }
            ?: throw NullPointerException()
        // A missing bike id or name becomes an empty string, and a null battery is shown as 0%,
        // while a battery of 42 gives "42%". The brand lookup throws if the map has no entry for
        // the station's brand id. The primary and info actions are each the first of their type,
        // while every SECONDARY action is kept in its original order.
        return ItemDetailInfo(
            id = dock.bikeId ?: "",
            name = dock.bikeName ?: "",
            brand = brands[station.brandId]!!,
            description = StringResource(resources.getString(R.string.transport_bikestation_bike_title) + " " + dock.name),
            latLng = station.latLng,
            infoList = mutableListOf(
                DetailInfoItem(
                    title = StringResource(R.string.free_floating_vehicle_autonomy),
                    value = StringResource("${dock.batteryValue?.toString() ?: "0"}%")
                ),
                DetailInfoItem(
                    title = StringResource(R.string.free_floating_vehicle_status),
                    value = dock.status.let {
                        StringResource(resources.getString(when (it) {
                            Place.BikeSharingStation.Dock.Status.DOCK_AVAILABLE -> R.string.bike_station_item_dock_available
                            Place.BikeSharingStation.Dock.Status.BIKE_AVAILABLE -> R.string.transport_vehiclestation_bike_available
                            Place.BikeSharingStation.Dock.Status.BIKE_BOOKED -> R.string.transport_vehiclestation_bike_booked
                            Place.BikeSharingStation.Dock.Status.MAINTENANCE -> R.string.bike_station_item_bike_maintenance
                            Place.BikeSharingStation.Dock.Status.BIKE_DISABLED -> R.string.transport_vehiclestation_bike_disabled
                            // These three statuses have no label of their own and fall back to the
                            // generic error string.
                            Place.BikeSharingStation.Dock.Status.IN_ERROR,
                            Place.BikeSharingStation.Dock.Status.DISCONNECTED,
                            Place.BikeSharingStation.Dock.Status.UNKNOWN -> null
                        } ?: R.string.error_generic))
                    }
                ),
                DetailInfoItem(
                    title = StringResource(R.string.transport_vehiclestation_bike_state),
                    value = if (dock.secured == true) {
                        // Only an explicit true counts as locked; false and null both show as
                        // unlocked.
                        StringResource(R.string.transport_vehiclestation_bike_locked)
                    } else StringResource(R.string.transport_vehiclestation_bike_unlocked)
                )
            ),
            primaryAction = dock.typeActions.firstOrNull { it.type == Action.Type.PRIMARY },
            secondaryActions = dock.typeActions.filter { it.type == Action.Type.SECONDARY }.map { it },
            infoAction = dock.typeActions.firstOrNull { it.type == Action.Type.TERTIARY }
        )
    }

    // Fetches the station live and, on success, stores it in the proximity cache.
    private suspend fun getLiveItemInformation(itemId: String): Place.BikeSharingStation? = (try {
        // Any failure other than cancellation is swallowed and treated as no station.
        placeRepository.bikeSharingStation.get(itemId)
    } catch (error: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates past the catch-all below.
        throw error
    } catch (error: Throwable) {
        null
    })?.also {
        // A station without a distance is cached with distance 0.
        repository?.writeProximityPlaceItemIntoCache(Proximity.ProximityPlace(it.distance ?: 0, it))
    }
}

/*
 * Builds the detail view of one kick scooter docked at a station for a proximity item. The station
 * comes from the proximity cache first, then from the place store by the proximity id, then by the
 * scooter's own id. The dock whose id equals itemId is picked from it. Its vehicle, the station's
 * brand and location, and localized rows for battery, status and optional lock state go into an
 * ItemDetailInfo, with the dock's actions split by type.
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

class GetProximityKickScooterStationKickScooterDetailUseCase(
    private val repository: ProximityRepository?,
    private val placeRepository: PlaceRepository,
    private val networkManager: AppNetworkManager,
    private val resources: Resources,
) {
    /**
     * Read from the network manager on each access, so brand lookups use whatever network is
     * current when invoke runs.
     */
    private val brands: Map<String, AppNetwork.Operator>
        get() = networkManager.network.brands

    /**
     * Each fallback wraps both the store get and the cast in runCatching, so a failed fetch or a
     * place of another type moves on to the next source. CancellationException is rethrown so that
     * coroutine cancellation still propagates.
     */
    suspend operator fun invoke(proximityItemId: String, itemId: String): ItemDetailInfo {
        // Only a station fetched by the item id is written back into the proximity cache
        val place = repository?.getProximityPlaceItemFromCache(proximityItemId)?.place as? Place.KickScooterStation
            ?: runCatching { placeRepository.kickScooterStation.get(proximityItemId) as Place.KickScooterStation }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            ?: runCatching { placeRepository.kickScooterStation.get(itemId) as Place.KickScooterStation }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            ?.also { place ->
                repository?.writeProximityPlaceItemIntoCache(Proximity.ProximityPlace(place.distance ?: 0, place))
            }
        // If none of the three sources gave a station, this throws a NullPointerException to the
        // caller.
        val kickScooterStation = place!!
        // Null docks, or no dock whose id equals itemId, also throws here, so itemId must be a
        // dock id within this station.
        val kickScooter = kickScooterStation.docks?.firstOrNull { it.id == itemId }!!

        // The brand lookup by brandId throws if the station's brand is not among the network's
        // brands. Primary and info actions are the first of their type or null, and every
        // SECONDARY action is kept in order.
        return ItemDetailInfo(
            id = kickScooter.vehicleId,
            name = kickScooter.vehicleName.orEmpty(),
            brand = brands[kickScooterStation.brandId]!!,
            latLng = kickScooterStation.latLng,
            description = StringResource("${resources.getString(R.string.transport_bikestation_bike_title)} ${kickScooter.name}"),
            infoList = mutableListOf(
                DetailInfoItem(
                    title = StringResource(R.string.free_floating_vehicle_autonomy),
                    value = StringResource(buildString {
                        // A missing battery level is shown as 0, so 75 reads "75%" and null reads
                        // "0%".
                        append(kickScooter.batteryValue ?: 0)
                        append('%')
                    })
                ),
                DetailInfoItem(
                    title = StringResource(R.string.free_floating_vehicle_status),
                    value = resources.getString(
                        when (kickScooter.status) {
                            // Any other status, including null, falls back to the generic error
                            // string.
                            Place.KickScooterStation.Dock.Status.VEHICLE_AVAILABLE -> R.string.transport_vehiclestation_bike_available
                            Place.KickScooterStation.Dock.Status.DOCK_AVAILABLE -> R.string.bike_station_item_dock_available
                            Place.KickScooterStation.Dock.Status.MAINTENANCE -> R.string.bike_station_item_bike_maintenance
                            else -> null
                        } ?: R.string.error_generic
                    ).run(::StringResource)
                )
            ).apply {
                // When secured is null the lock-state row is left out, leaving two rows instead of
                // three.
                kickScooter.secured?.let {
                    add(
                        DetailInfoItem(
                            title = StringResource(R.string.transport_vehiclestation_bike_state),
                            value = if (it) {
                                // secured == true is shown as locked and false as unlocked.
                                StringResource(R.string.transport_vehiclestation_bike_locked)
                            } else {
                                StringResource(R.string.transport_vehiclestation_bike_unlocked)
                            }
                        )
                    )
                }
            },
            primaryAction = kickScooter.typeActions.firstOrNull { it.type == Action.Type.PRIMARY },
            secondaryActions = kickScooter.typeActions.filter { it.type == Action.Type.SECONDARY },
            infoAction = kickScooter.typeActions.firstOrNull { it.type == Action.Type.TERTIARY }
        )
    }
}

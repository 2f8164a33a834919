/*
 * Lists the docks of a kick scooter station as Available or Unavailable items for display. The
 * station is fetched from the place store by id. A failed fetch, a result that is not a station,
 * or null docks yields an empty list, with cancellation rethrown. Each dock is mapped on its own,
 * and one that cannot be mapped is logged and dropped without affecting the others.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.calberio.repository.place.data.PlaceRepository
import kotlin.coroutines.cancellation.CancellationException

class GetProximityScooterStationScootersUseCase(
    private val repository: PlaceRepository
) {
    suspend operator fun invoke(itemId: String, operatorId: String?): List<KickScooterStationItem> =
        runCatching { repository.kickScooterStation.get(itemId) as Place.KickScooterStation }.onFailure { if (it is CancellationException) throw it }.getOrNull()
            ?.let { station ->
                station.docks
                    ?.mapNotNull {
                        // vehicleName!! and batteryValue!! throw when missing, and the catch below
                        // turns that into a skipped dock. Since both branches need vehicleName, a
                        // dock without one never appears.
                        try {
                            when (it.status) {
                                // Only VEHICLE_AVAILABLE gives an Available item. DOCK_AVAILABLE,
                                // MAINTENANCE and a null status all become Unavailable with the
                                // unavailable text.
                                Place.KickScooterStation.Dock.Status.VEHICLE_AVAILABLE -> KickScooterStationItem.Available(
                                    id = it.id,
                                    stationId = station.id,
                                    name = it.name,
                                    scooterName = it.vehicleName!!,
                                    battery = it.batteryValue!!,
                                    batteryRepresentation = null,
                                    networkId = operatorId,
                                )

                                else -> KickScooterStationItem.Unavailable(
                                    id = it.id,
                                    stationId = station.id,
                                    name = it.name,
                                    scooterName = it.vehicleName!!,
                                    info = R.string.unavailable,
                                    networkId = operatorId,
                                )

                            }
                        } catch (cause: Exception) {
                            // The dock's class simple name and the dock itself go to logFailure
                            // along with the cause, and returning null lets mapNotNull drop it.
                            Timber.logFailure(cause, Place.KickScooterStation.Dock::class.simpleName ?: "Unknown", it)
                            null
                        }
                    }
            }
            .orEmpty()
}

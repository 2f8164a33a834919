/*
 * Builds the detail card for one vehicle at a car-sharing station held in the proximity cache. The
 * station is found by proximity item id, the vehicle by its own id within that station, and the
 * brand through the current network's brand map. The result bundles the station position, labelled
 * info rows and the vehicle's actions sorted by type.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.R
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.proximity.data.ProximityRepository

class GetProximityCarStationCarDetailUseCase(
    private val repository: ProximityRepository?,
    private val networkManager: AppNetworkManager
) {

    /**
     * Read through the network manager on each access, so it reflects whatever network is current
     * at call time.
     */
    private val brands
        get() = networkManager.network.brands

    operator fun invoke(proximityItemId: String, itemId: String): ItemDetailInfo {

        // A null repository, a cache miss or a cached place of another kind all give null here.
        val proximityStation = repository?.getProximityPlaceItemFromCache(proximityItemId)?.place as? Place.CarSharingStation
        // Any of those cases, or no vehicle with a matching id, ends in NullPointerException.
        val currentVehicle = proximityStation?.vehicles?.find { it.id == itemId } ?: throw NullPointerException()
        // Throws when the station's brand id has no entry in the network's brands.
        val brand = brands.get(proximityStation.brandId)!!

        // Rows appear in the order address, category, name, and address and category are left out
        // when null. Only the first PRIMARY and the first TERTIARY action are used, while every
        // SECONDARY action is kept.
        return ItemDetailInfo(
            id = currentVehicle.id,
            brand = brand,
            latLng = proximityStation.latLng,
            infoList = buildList {
                proximityStation.address?.let {
                    add(
                        DetailInfoItem(
                            title = StringResource(R.string.maas_booking_start_address_title),
                            value = StringResource(it)
                        )
                    )
                }
                currentVehicle.category?.let {
                    add(
                        DetailInfoItem(
                            title = StringResource(R.string.maas_booking_vehicle_category_title),
                            value = StringResource(it)
                        )
                    )
                }
                currentVehicle.name.let {
                    add(
                        DetailInfoItem(
                            title = StringResource(R.string.maas_booking_vehicle_name_title),
                            value = StringResource(it)
                        )
                    )
                }
            }.toMutableList(),
            iconUrl = currentVehicle.info,
            primaryAction = currentVehicle.typeActions.find { it.type == Action.Type.PRIMARY },
            secondaryActions = currentVehicle.typeActions.filter { it.type == Action.Type.SECONDARY }.toMutableList(),
            infoAction = currentVehicle.typeActions.find { it.type == Action.Type.TERTIARY }
        )
    }
}

package com.calberio.homearoundme.domain.detail

import android.content.res.Resources
import com.dropbox.android.external.store4.ResponseOrigin
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.feature.interop.homearoundme.model.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.map.BikePark
import com.calberio.homearoundme.data.model.aroundme.map.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.map.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.map.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.Park
import com.calberio.homearoundme.data.model.aroundme.map.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.map.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.map.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.map.StopArea
import com.calberio.homearoundme.data.model.aroundme.map.StopPoint
import com.calberio.homearoundme.ui.home.FavoritesDelegate
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.proximity.Proximity
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.mapData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

/**
 * Streams the detail item for a tapped map item. Each map type reads its own store in
 * PlaceRepository, and every emitted place is written back to the proximity cache.
 */
class GetProximityDetailUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val favoritesPOMRepository: FavoritesPointOfMobilityRepository,
    private val favoritesDelegate: FavoritesDelegate
) {

    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    /**
     * The detail view always builds the item with the action bottom sheet, using the current
     * network brands and proximity layouts.
     */
    private fun Place.toProximityItem(): ProximityItem = toProximityItem(
        resources = resources,
        operators = operators,
        proximities = proximities,
        0,
        fetchedMoreInfo = true,
    )

    operator fun invoke(mapItem: MapItem): Flow<StoreResponse<ProximityItem>> {
        // Only bike sharing stations use this refreshing request, so their live data is fetched
        // even when a cached copy exists. Every other type reads the cache without a refresh.
        val request = StoreRequest.cached(key = mapItem.id, refresh = true)
        val requestCached = StoreRequest.cached(key = mapItem.id, refresh = false)

        // A new MapItem subtype falls into else and emits a NoDataException error until it gets
        // its own branch.
        return when (mapItem) {
            is BikePark -> placeRepository.bikePark.stream(requestCached)
            is BikeRentalAgency -> placeRepository.bikeRentalAgency.stream(requestCached)
            is BikeSharingStation -> placeRepository.bikeSharingStation.stream(request)
                .mapData { bs ->
                    val bikeStation = bs.copy(
                        isAFavorite = favoritesPOMRepository.bikeSharingStation(mapItem.id)
                            .firstOrNull() != null
                    )
                    // The favorite flag is read from the favorites repository on every emission.
                    // Only the first value is used, and a non-null entry means favorite.
                    bikeStation
                }

            is CarSharingStation -> placeRepository.carSharingStation.stream(requestCached)
            is ChargingStation -> placeRepository.chargingStation.stream(requestCached)
            is FreeFloatingVehicle -> placeRepository.freeFloatingVehicle.stream(requestCached)
            is KickScooterStation -> placeRepository.kickScooterStation.stream(requestCached)
            is Park -> placeRepository.parking.stream(requestCached)
            is ParkAndRide -> placeRepository.parkAndRide.stream(requestCached)
            is PointOfInterest -> placeRepository.pointOfInterest.stream(requestCached)
                .mapData {
                    // The favorite state of a point of interest comes from the delegate, not from
                    // the stored place.
                    val poi = it.copy(
                        isAFavorite = favoritesDelegate.isPoiFavorite(poiId = it.id)
                    )
                    poi
                }
            is PointOfSale -> placeRepository.pointOfSale.stream(requestCached)
            is RideSharingPark -> placeRepository.rideSharingPark.stream(requestCached)
            is RideSharingStation -> placeRepository.rideSharingStation.stream(requestCached)
            is SecureBikePark -> placeRepository.secureBikePark.stream(requestCached)
            is ClusteredLineStopPoint -> placeRepository.clusteredLineStopPoint.stream(requestCached)
            is StopArea -> placeRepository.stopArea.stream(requestCached)
            is StopPoint -> placeRepository.stopPoint.stream(requestCached)

            is RideSharingAd,
            is DisruptionPlace -> flowOf(
                StoreResponse.Error.Exception(
                    IllegalStateException(),
                    ResponseOrigin.Fetcher
                )
            )

            else -> flowOf(
                StoreResponse.Error.Exception(
                    NoDataException(),
                    ResponseOrigin.Fetcher
                )
            )
        }.mapData { place ->

            val proximityItem = place.toProximityItem()

            // A place the cache could not update is written as a new proximity entry. Its distance
            // comes from the item just built, so the map step has to run first.
            if (!proximityRepository.updateProximityPlaceItem(place)) {
                val proximityPlace = Proximity.ProximityPlace(
                    distance = proximityItem.distance,
                    place = place
                )
                proximityRepository.writeProximityPlaceItemIntoCache(proximityPlace)
            }

            // Error responses pass through mapData unchanged. That includes the fixed ones for
            // ride sharing ads and disruption places, so this block runs only on data.
            proximityItem
        }
    }
}

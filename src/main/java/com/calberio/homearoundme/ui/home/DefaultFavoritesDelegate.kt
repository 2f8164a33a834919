/*
 * Handles the home screen's favorites by sending each kind of favorite to its own backend.
 * Bike-sharing stations go through FavoritesPointOfMobilityRepository, points of interest through
 * FavoriteRepository, and address-based places through the optional add and delete use cases. Most
 * add and delete paths also send an analytics event whose "state" tag is "on" for adding and "off"
 * for removing. Every write reduces the underlying result to Result<Unit> and drops any returned
 * data. The class keeps no mutable state, so its calls can come in any order.
 */
package com.calberio.homearoundme.ui.home

import android.location.Address
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.favorites.AddFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.local.DetailViewInfoLocal
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BatchEvents
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

/**
 * The two use cases may be null. Without them, the local-place add and delete paths return
 * Error(NoDataException) instead of throwing.
 */
class DefaultFavoritesDelegate(
    private val addFavoritePlace: AddFavoritePlaceUseCase?,
    private val deleteFavoritePlace: DeleteFavoritePlaceUseCase?,
    private val favoritesPointOfMobilityRepository: FavoritesPointOfMobilityRepository,
    private val favoriteRepository: FavoriteRepository,
    private val sdkTagManager: SDKTagManager
) : FavoritesDelegate {

    override suspend fun deleteBikeSharingStation(
        id: String,
        brand: AppNetwork.Operator?
    ): Result<Unit> {
        // Removal reuses the FAVORITES_ADD_MSP event, and the "off" state marks it as a removal.
        // The event is tracked before the repository call, so it fires even when the deletion
        // fails.
        sdkTagManager.track {
            tags = buildTags {
                extra("msp" to brand?.name)
                extra("state" to "off")
            }
            mixpanel(Events.FAVORITES_ADD_MSP)
            batch(BatchEvents.FAVORITES_ADD_MSP)
        }
        return favoritesPointOfMobilityRepository.deleteBikeSharingStation(id)
    }

    override suspend fun deleteLocalPlace(id: String): Result<Unit> {
        // A null use case gives a null result, which falls to the else branch and returns
        // Error(NoDataException).
        val result = deleteFavoritePlace?.invoke(id)
        val response = when (result) {
            is Result.Error -> result
            is Result.Success -> {
                // The payload is read and then discarded, so any success becomes Success(Unit).
                result.data
                Result.Success(Unit)
            }
            else -> Result.Error(NoDataException())
        }
        // The event is tracked after the call whatever its outcome, so a failed deletion is still
        // reported with state "off".
        sdkTagManager.track {
            tags = buildTags {
                extra("state" to "off")
            }
            mixpanel(Events.FAVORITES_ADD_PLACE)
            batch(BatchEvents.FAVORITES_ADD_PLACE)
        }
        return response
    }

    override suspend fun deletePointOfInterest(id: String): Result<Unit> {
        // Returns success as soon as removeFavoritePlace returns. Its return value is not
        // inspected and no analytics event is sent.
        favoriteRepository.removeFavoritePlace(id)
        return Result.success(Unit)
    }

    /**
     * Any exception from the store lookup, or a cast failure when the value is not a
     * FavoritePlace, becomes null. The method then reports false rather than throwing.
     */
    override suspend fun isPoiFavorite(poiId: String): Boolean = runCatching {
        favoriteRepository.favoritePoi.get(poiId) as FavoritePlace
    }.getOrNull() != null

    override suspend fun addToFavorites(local: DetailViewInfoLocal, name: String): Result<Unit> {
        // A null poiAddress throws here. The runCatching in the called overload does not cover
        // this line, so the exception reaches the caller. The title is passed as the default name.
        val poiAddress = local.poiAddress!!
        return addToFavorites(poiAddress, local.title, name)
    }

    override suspend fun addToFavorites(bikeSharingStation: BikeSharingStation): Result<Unit> {
        sdkTagManager.track {
            tags = buildTags {
                extra("msp" to bikeSharingStation.brand?.name)
                extra("state" to "on")
            }
            mixpanel(Events.FAVORITES_ADD_MSP)
            batch(BatchEvents.FAVORITES_ADD_MSP)
        }
        // The place is saved with isAFavorite set to true. brandId is null when the station has no
        // brand.
        return favoritesPointOfMobilityRepository.addBikeSharingStation(
            Place.BikeSharingStation(
                id = bikeSharingStation.id,
                latLng = bikeSharingStation.latLng,
                name = bikeSharingStation.name,
                brandId = bikeSharingStation.brand?.id,
                description = bikeSharingStation.description,
                isAFavorite = true
            )
        )
    }

    override suspend fun addToFavorites(poi: PointOfInterest): Result<Unit> {
        sdkTagManager.track {
            tags = buildTags {
                extra("state" to "on")
            }
            mixpanel(Events.FAVORITES_ADD_PLACE)
            batch(BatchEvents.FAVORITES_ADD_PLACE)
        }
        val favoriteRequest = FavoritePlaceRequest().apply {
            id = poi.id
            type = ISPlace.Type.POINTOFINTEREST
            picto = FavoritePlace.Icon.STAR
            label = poi.name
            address = ISAddress().apply {
                name = poi.address
                lon = poi.latLng.longitude
                lat = poi.latLng.latitude
                city = poi.city
            }
            linkedPoiId = poi.id
            linkedPoiSubcategory = poi.subCategory.id.name
        }
        val result = favoriteRepository.addFavoritePlaceAsync(favoriteRequest)
        // An error is returned unchanged. Any other result is cast to Success, so a result of a
        // different type would throw.
        if (result is Result.Error) return result
        (result as Result.Success<*>).data
        return Result.Success(Unit)
    }

    suspend fun addToFavorites(
        address: Address,
        defaultName: String?,
        name: String
    ): Result<Unit> {
        // runCatching covers both the use case and the tracking. Any exception from either becomes
        // Error(NoDataException), and the original cause is lost.
        return runCatching {
            val result = addFavoritePlace?.invoke(address, defaultName, name)
            val response = when (result) {
                is Result.Error -> result
                is Result.Success -> {
                    result.data
                    Result.Success(Unit)
                }
                else -> Result.Error(NoDataException())
            }
            // The event is tracked only when the use case did not throw, including when the result
            // is an Error.
            sdkTagManager.track {
                tags = buildTags {
                    extra("state" to "on")
                }
                mixpanel(Events.FAVORITES_ADD_PLACE)
                batch(BatchEvents.FAVORITES_ADD_PLACE)
            }
            response
        }.getOrElse { Result.Error(NoDataException()) }
    }
}

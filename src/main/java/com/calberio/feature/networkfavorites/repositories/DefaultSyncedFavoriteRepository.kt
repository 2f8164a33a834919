/*
 * Wraps each favorite operation of FavoriteService in a Result, so callers get failures as values
 * instead of exceptions. Each add overload maps its input (a stop point with lines, an address
 * place, a point of interest, a bike-sharing station or a line) to its own request type and
 * returns the response body. All five remove methods pass the given uuid to the same
 * service.delete call. No state is kept between calls beyond the injected service, and no method
 * needs another to run first.
 */
package com.calberio.feature.networkfavorites.repositories

import com.calberio.feature.networkfavorites.networkmodels.FavoriteAddressRequest
import com.calberio.feature.networkfavorites.networkmodels.FavoriteBikeSharingStationRequest
import com.calberio.feature.networkfavorites.networkmodels.FavoriteCreationResponse
import com.calberio.feature.networkfavorites.networkmodels.FavoritePoiRequest
import com.calberio.feature.networkfavorites.networkmodels.FavoriteResponse
import com.calberio.feature.networkfavorites.networkmodels.FavoriteLineRequest
import com.calberio.feature.networkfavorites.networkmodels.FavoriteStopPointRequest
import com.calberio.ktulu.schedules.model.Line
import com.calberio.model.core.data.place.Place
import kotlin.coroutines.cancellation.CancellationException
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest

/**
 * Implement [RemoteFavoriteRepository] over APIs.
 */
internal class DefaultSyncedFavoriteRepository(private val service: FavoriteService) : RemoteFavoriteRepository {
    override suspend fun add(stopPointId: String, lineIds: List<String>): Result<FavoriteCreationResponse> {
        return try {
            // lineIds is forwarded as given, so an empty list is sent unchanged.
            val request = FavoriteStopPointRequest(id = stopPointId, lineIds = lineIds)
            // The body is unwrapped with !!, so a missing body throws NullPointerException, which
            // the catch below returns as a failure like any other error.
            Result.success(service.add(request).body()!!)
        } catch (e: Throwable) {
            // CancellationException is rethrown, so a cancelled call cancels the caller instead of
            // returning a failure.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun add(place: FavoritePlaceRequest): Result<FavoriteCreationResponse> {
        return try {
            // Every address field is copied from place.address, while the label comes from the
            // place itself.
            val request = FavoriteAddressRequest(
                label = place.label,
                street = place.address.name,
                zipCode = place.address.postCode,
                city = place.address.city,
                longitude = place.address.lon,
                latitude = place.address.lat,
                category = when (place.picto) {
                    // The category is the icon's enum name only for HOME and WORK; for example,
                    // picto HOME gives "HOME", while any other icon gives "GENERIC".
                    FavoritePlace.Icon.HOME -> FavoritePlace.Icon.HOME.name
                    FavoritePlace.Icon.WORK -> FavoritePlace.Icon.WORK.name
                    else -> "GENERIC"
                }
            )
            Result.success(service.add(request).body()!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun all(): Result<FavoriteResponse> {
        return try {
            // A null body becomes a failure through !! in the same way as in the add methods.
            Result.success(service.all().body()!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun removeLine(lineUuid: String): Result<Unit> {
        return try {
            // The value returned by service.delete is not inspected, so success here means only
            // that the call returned without throwing.
            service.delete(lineUuid)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun removePlace(placeUuid: String): Result<Unit> {
        return try {
            // This is the same delete call as in removeLine, differing only in the parameter name.
            service.delete(placeUuid)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun removePoi(poiUuid: String): Result<Unit> {
        return try {
            // This is the same delete call as in removeLine.
            service.delete(poiUuid)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun removePom(pomUuid: String): Result<Unit> {
        return try {
            // This is the same delete call as in removeLine.
            service.delete(pomUuid)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun removeStopPoint(stopPointUuid: String): Result<Unit> {
        return try {
            // This is the same delete call as in removeLine.
            service.delete(stopPointUuid)
            Result.success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun add(poi: Place.PointOfInterest): Result<FavoriteCreationResponse> {
        return try {
            // Only the id and the name are sent, and every other field of the point of interest is
            // left out of the request.
            val request = FavoritePoiRequest(id = poi.id, label = poi.name)
            Result.success(service.add(request).body()!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun add(poi: Place.BikeSharingStation): Result<FavoriteCreationResponse> {
        return try {
            // Only the station id is sent, with no label.
            val request = FavoriteBikeSharingStationRequest(id = poi.id)
            Result.success(service.add(request).body()!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }

    override suspend fun add(line: Line): Result<FavoriteCreationResponse> {
        return try {
            val request = FavoriteLineRequest(id = line.id)
            // The response is held in a local before unwrapping, but it is handled exactly like
            // the other add overloads.
            val favoriteCreationResponse = service.add(request)
            Result.success(favoriteCreationResponse.body()!!)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}

/*
 * Forwards every favorites request to FavoritesService and puts the networkId given at
 * construction in front of each call, so callers never pass it themselves. Reads return whole
 * lists of lines, places or schedules. Writes add, delete, reorder or update one favorite, and
 * syncFavorite sends a FavoriteSyncRequest in a single call. Each method hands back the Retrofit
 * Response unchanged, so checking the status code and a null body is left to the caller. Nothing
 * is cached, and no state is held besides the two constructor values.
 */
package com.`is`.android.favorites.repository.remote

import com.`is`.android.favorites.domain.ISLine
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoriteUpdateRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncRequest
import com.`is`.android.favorites.repository.remote.api.request.sync.FavoriteSyncResponse
import retrofit2.Response

/**
 * networkId is fixed for the object's life, so favorites of another network need a separate
 * instance.
 */
class FavoriteRemoteDataSource(private val service: FavoritesService, private val networkId: Int) {

    suspend fun getFavoriteLines(): Response<List<FavoriteLine>> {
        // Because this is a suspend Retrofit call, an HTTP error status comes back inside the
        // Response, while a network failure is thrown to the caller.
        return service.getFavoriteLines(networkId)
    }

    suspend fun getFavoritePlaces(): Response<List<FavoritePlace>> {
        return service.getFavoritePlaces(networkId)
    }

    suspend fun getFavoriteSchedules(): Response<List<FavoriteSchedule>> {
        return service.getFavoriteSchedules(networkId)
    }

    suspend fun syncFavorite(request: FavoriteSyncRequest): Response<FavoriteSyncResponse> {
        return service.syncFavorite(networkId, request)
    }

    //region Add favorite
    // Place
    suspend fun addFavoritePlace(request: FavoritePlaceRequest): Response<FavoritePlace> {
        return service.addFavoritePlace(networkId, request)
    }
    // Line
    suspend fun addFavoriteLine(request: FavoriteLineRequest<ISLine>): Response<FavoriteLine> {
        return service.addFavoriteLine(networkId, request)
    }
    // Schedule - Stop areas
    suspend fun addFavoriteScheduleStopArea(request: IFavoriteScheduleRequest): Response<FavoriteSchedule> {
        // The four stop-area methods all take the same IFavoriteScheduleRequest type, and this
        // class never inspects the request, so the caller picks the endpoint by choosing the
        // method.
        return service.addFavoriteScheduleStopArea(networkId, request)
    }

    suspend fun addFavoriteScheduleStopAreaToStopArea(request: IFavoriteScheduleRequest): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopAreaToStopArea(networkId, request)
    }

    suspend fun addFavoriteScheduleStopAreaWithDirection(request: IFavoriteScheduleRequest): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopAreaWithDirection(networkId, request)
    }

    suspend fun addFavoriteScheduleStopAreaWithDisplay(request: IFavoriteScheduleRequest): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopAreaWithDisplay(networkId, request)
    }
    // Schedule - Stop points
    suspend fun addFavoriteScheduleStopPointWithDirection(request: IFavoriteScheduleRequest): Response<FavoriteSchedule> {
        return service.addFavoriteScheduleStopPointWithDirection(networkId, request)
    }
    //endregion

    //region Delete favorite
    suspend fun deleteFavoriteSchedule(favoriteId: String): Response<Unit> {
        // Deletes name the favorite by its id in the call rather than in a request body, and they
        // return Response<Unit>, so only the status tells the outcome.
        return service.deleteFavoriteSchedule(networkId, favoriteId)
    }

    suspend fun deleteFavoritePlace(favoriteId: String): Response<Unit> {
        return service.deleteFavoritePlace(networkId, favoriteId)
    }

    suspend fun deleteFavoriteLine(favoriteId: String): Response<Unit> {
        return service.deleteFavoriteLine(networkId, favoriteId)
    }
    //endregion

    //region Update favorite
    // Order
    suspend fun updateFavoriteOrder(request: FavoriteUpdateRequest): Response<Unit> {
        // One FavoriteUpdateRequest can carry new positions for several kinds of favorites at
        // once.
        return service.updateFavoriteOrder(networkId, request)
    }
    // Place
    suspend fun updateFavoritePlace(favoriteId: String, request: FavoritePlaceRequest): Response<FavoritePlace> {
        // favoriteId picks the place to change while the request carries its new content, and the
        // updated FavoritePlace comes back in the body.
        return service.updateFavoritePlace(networkId, favoriteId, request)
    }
    //endregion
}

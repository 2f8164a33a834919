/*
 * Retrofit definition of the signed-in user's favorites endpoints, each scoped by a network id in
 * the path. It fetches, creates and deletes lines, places and schedules, and it also synchronises
 * favorites and reorders them. Every call is a suspend function that returns a raw Response, so
 * callers must check the status code and the body themselves; an HTTP error status does not throw.
 * Schedule favorites are created through five separate paths that all take the same request type.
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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in user's favourites on the server, per network: places, lines and schedules.
 */
interface FavoritesService {

    @GET("networks/{networkId}/user/favorites/lines")
    suspend fun getFavoriteLines(@Path("networkId") networkId: Int): Response<List<FavoriteLine>>

    @GET("networks/{networkId}/user/favorites/places")
    suspend fun getFavoritePlaces(@Path("networkId") networkId: Int): Response<List<FavoritePlace>>

    @GET("networks/{networkId}/user/favorites/schedules")
    suspend fun getFavoriteSchedules(@Path("networkId") networkId: Int): Response<List<FavoriteSchedule>>

    /**
     * A single call that sends a FavoriteSyncRequest and gets a FavoriteSyncResponse back,
     * separate from the per-item endpoints below.
     */
    @POST("networks/{networkId}/user/favorites/sync")
    suspend fun syncFavorite(@Path("networkId") networkId: Int, @Body request: FavoriteSyncRequest): Response<FavoriteSyncResponse>

    @POST("networks/{networkId}/user/favorites/places")
    suspend fun addFavoritePlace(@Path("networkId") networkId: Int, @Body request: FavoritePlaceRequest): Response<FavoritePlace>

    /**
     * The payload type is fixed to ISLine here, so the generic FavoriteLineRequest always carries
     * an ISLine as its data on this call.
     */
    @POST("networks/{networkId}/user/favorites/lines")
    suspend fun addFavoriteLine(@Path("networkId") networkId: Int, @Body request: FavoriteLineRequest<ISLine>): Response<FavoriteLine>

    /**
     * All five schedule-creation calls take IFavoriteScheduleRequest. Only the path tells the
     * server which kind of schedule favorite to build, so the caller must pick the endpoint that
     * matches the request's content.
     */
    @POST("networks/{networkId}/user/favorites/schedules/stopArea")
    suspend fun addFavoriteScheduleStopArea(@Path("networkId") networkId: Int, @Body request: IFavoriteScheduleRequest): Response<FavoriteSchedule>

    @POST("networks/{networkId}/user/favorites/schedules/stopAreaToStopArea")
    suspend fun addFavoriteScheduleStopAreaToStopArea(@Path("networkId") networkId: Int, @Body request: IFavoriteScheduleRequest): Response<FavoriteSchedule>

    @POST("networks/{networkId}/user/favorites/schedules/stopAreaWithDirection")
    suspend fun addFavoriteScheduleStopAreaWithDirection(@Path("networkId") networkId: Int, @Body request: IFavoriteScheduleRequest): Response<FavoriteSchedule>

    @POST("networks/{networkId}/user/favorites/schedules/stopAreaWithDisplay")
    suspend fun addFavoriteScheduleStopAreaWithDisplay(@Path("networkId") networkId: Int, @Body request: IFavoriteScheduleRequest): Response<FavoriteSchedule>

    @POST("networks/{networkId}/user/favorites/schedules/stopPointWithDirection")
    suspend fun addFavoriteScheduleStopPointWithDirection(@Path("networkId") networkId: Int, @Body request: IFavoriteScheduleRequest): Response<FavoriteSchedule>

    /**
     * Each delete puts the favorite's id in the path and returns Response<Unit>, so success can be
     * judged only from the status code.
     */
    @DELETE("networks/{networkId}/user/favorites/schedules/{favoriteId}")
    suspend fun deleteFavoriteSchedule(@Path("networkId") networkId: Int, @Path("favoriteId") favoriteId: String): Response<Unit>

    @DELETE("networks/{networkId}/user/favorites/places/{favoriteId}")
    suspend fun deleteFavoritePlace(@Path("networkId") networkId: Int, @Path("favoriteId") favoriteId: String): Response<Unit>

    @DELETE("networks/{networkId}/user/favorites/lines/{favoriteId}")
    suspend fun deleteFavoriteLine(@Path("networkId") networkId: Int, @Path("favoriteId") favoriteId: String): Response<Unit>

    /**
     * Reordering is one PUT for the whole network, carrying a FavoriteUpdateRequest rather than
     * one call per favorite.
     */
    @PUT("networks/{networkId}/user/favorites/order")
    suspend fun updateFavoriteOrder(@Path("networkId") networkId: Int, @Body request: FavoriteUpdateRequest): Response<Unit>

    /**
     * Updating a place sends the favorite id in the path and a full FavoritePlaceRequest as the
     * body, and it returns the updated FavoritePlace.
     */
    @PUT("networks/{networkId}/user/favorites/places/{favoriteId}")
    suspend fun updateFavoritePlace(
        @Path("networkId") networkId: Int,
        @Path("favoriteId") favoriteId: String,
        @Body request: FavoritePlaceRequest,
    ): Response<FavoritePlace>
}

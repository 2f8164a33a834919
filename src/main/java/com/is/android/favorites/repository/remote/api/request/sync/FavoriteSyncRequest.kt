/*
 * Models the JSON body of a favorites sync request as nested data classes: a subscriber, the saved
 * favorites split into places, lines and schedules, and optional preferences, all exposed to Gson
 * through their Expose fields.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.favorites.repository.remote.api.request.schedule.IFavoriteScheduleRequest

data class FavoriteSyncRequest constructor(
    @SerializedName("subscriber") @Expose val subscriber: FavoriteSyncSubscriber = FavoriteSyncSubscriber(),
    @SerializedName("favorites") @Expose val favorites: Favorites = Favorites(),
    @SerializedName("preferences") @Expose val preferences: FavoriteSyncPreferencesRequest? = FavoriteSyncPreferencesRequest(),
) {
    /**
     * Places, lines and schedules default to null rather than empty, so an untouched group stays
     * distinguishable from an empty one; lines accepts requests of any type argument.
     */
    data class Favorites constructor(
        @Expose var places: List<FavoritePlaceRequest>? = null,
        @Expose var lines: List<FavoriteLineRequest<*>>? = null,
        @Expose var schedules: FavoriteSyncRequest.Favorites.Schedules? = null,
    ) {
        /**
         * Each schedule kind starts as its own empty mutable list, so callers can add to it
         * directly without null checks.
         */
        data class Schedules constructor(
            @Expose var stopAreaSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose var stopAreaToStopAreaSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose var stopAreaWithDirectionSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose var stopAreaWithDisplaySchedules: MutableList<IFavoriteScheduleRequest> = ArrayList(),
            @Expose var stopPointWithDirectionSchedules: MutableList<IFavoriteScheduleRequest> = ArrayList()
        )
    }
}

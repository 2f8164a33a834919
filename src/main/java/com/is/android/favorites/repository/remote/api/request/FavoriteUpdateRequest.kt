/*
 * Carries the new order of favorites for updateFavoriteOrder, with one nullable list per kind of
 * favorite, so a list left null holds no entries for that kind.
 */
package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose

data class FavoriteUpdateRequest(
        @Expose var places: MutableList<FavoritePlaces>? = null,
        @Expose var journeys: MutableList<FavoriteJourneys>? = null,
        @Expose var schedules: MutableList<FavoriteSchedules>? = null,
        @Expose var lines: MutableList<FavoriteLines>? = null
) {
    /**
     * Each entry pairs a favorite's id with its new position.
     */
    data class FavoritePlaces(@Expose val id: String, @Expose val order: Int)
    data class FavoriteJourneys(@Expose val id: String, @Expose val order: Int)
    data class FavoriteSchedules(@Expose val id: String, @Expose val order: Int)
    data class FavoriteLines(@Expose val id: String, @Expose val order: Int)
}

package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose

/**
 * Lists left null keep their default, so a request can reorder one favorite kind only.
 */
data class FavoriteUpdateRequest(
        @Expose val places: List<FavoritePlaces>? = null,
        @Expose val journeys: List<FavoriteJourneys>? = null,
        @Expose val schedules: List<FavoriteSchedules>? = null,
        @Expose val lines: List<FavoriteLines>? = null
) {
    /**
     * Each entry pairs a favorite id with its new position.
     */
    data class FavoritePlaces(@Expose val id: String, @Expose val order: Int)
    data class FavoriteJourneys(@Expose val id: String, @Expose val order: Int)
    data class FavoriteSchedules(@Expose val id: String, @Expose val order: Int)
    data class FavoriteLines(@Expose val id: String, @Expose val order: Int)
}

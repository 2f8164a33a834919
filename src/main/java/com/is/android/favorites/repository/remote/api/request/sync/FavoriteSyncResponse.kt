/*
 * Holds the server reply to a favorites sync: synced places, lines and schedules with their
 * errors, trip planner preferences and the subscriber.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.google.gson.annotations.Expose
import com.calberio.model.core.data.journey.TripPlanner
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule

/**
 * Omitted preferences default to FavoriteSyncPreferences wrapping a new TripPlanner.
 */
data class FavoriteSyncResponse(
    @Expose val favorites: Favorites,
    @Expose val preferences: FavoriteSyncPreferences = FavoriteSyncPreferences(
        TripPlanner()
    ),
    @Expose val subscriber: SubscriberResponse
) {

    /**
     * All four lists default to empty; only errors is read-only.
     */
    data class Favorites(
        @Expose var places: List<FavoritePlace> = listOf(),
        @Expose var lines: List<FavoriteLine> = listOf(),
        @Expose var schedules: List<FavoriteSchedule> = listOf(),
        @Expose val errors: List<ErrorResponse> = listOf()
    )
}

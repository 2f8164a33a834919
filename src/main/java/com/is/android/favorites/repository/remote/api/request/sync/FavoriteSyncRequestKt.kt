/*
 * Converts domain sync preferences into the request form sent with a favorites sync.
 */
@file:JvmName("FavoriteSyncRequestKt")

package com.`is`.android.favorites.repository.remote.api.request.sync

import com.calberio.authentication.webservice.data.user.UserPreferencesResponse

fun FavoriteSyncPreferences.toFavoriteSyncRequest(): FavoriteSyncPreferencesRequest {
    // Profiles and excluded modes are sent as their name strings, keeping the order of
    // excludedModes, while the boolean flags pass through unchanged.
    return FavoriteSyncPreferencesRequest(
        tripPlanner = UserPreferencesResponse.TripPlanner(
            bikeProfile = tripPlanner.bikeProfile.name,
            walkProfile = tripPlanner.walkProfile.name,
            showAccessibility = tripPlanner.showAccessibility,
            excludedModes = tripPlanner.excludedModes.map { it.name },
            wheelchairAccessible = tripPlanner.wheelchairAccessible,
        )
    )
}

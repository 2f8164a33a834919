/*
 * Wraps one TripPlanner from the core journey model as sync preferences.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

import com.calberio.model.core.data.journey.TripPlanner

data class FavoriteSyncPreferences(
    val tripPlanner: TripPlanner
)

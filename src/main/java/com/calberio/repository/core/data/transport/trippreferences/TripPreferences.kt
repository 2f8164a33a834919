package com.calberio.repository.core.data.transport.trippreferences

import com.calberio.model.core.data.journey.TripPlanner
import kotlinx.coroutines.flow.Flow

/**
 * The user's trip planner settings stored on the device.
 */
interface TripPreferences {
    fun getTripPlanner(): Flow<TripPlanner?>

    suspend fun setTripPlanner(tripPlanner: TripPlanner?)
}

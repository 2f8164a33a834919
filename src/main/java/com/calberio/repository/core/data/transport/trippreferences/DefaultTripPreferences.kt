/*
 * Keeps a single trip planner preference in the transport database and exposes it as a flow that
 * maps the DAO's entity to the model.
 */
package com.calberio.repository.core.data.transport.trippreferences

import com.calberio.model.core.data.journey.TripPlanner
import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.trippreferences.model.toTripPlannerEntity
import com.calberio.repository.core.data.transport.trippreferences.model.toTripPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DefaultTripPreferences(
    private val database: TransportDatabase,
) : TripPreferences {
    override fun getTripPlanner(): Flow<TripPlanner?> {
        return database.tripPlannerDao()
            .read()
            .map { it?.toTripPlannerModel() }
    }

    /**
     * If the planner is null, or its converted entity is null, the stored one is cleared through
     * delete(). Otherwise write() stores the entity, and getTripPlanner maps it back from the
     * DAO's read flow.
     */
    override suspend fun setTripPlanner(tripPlanner: TripPlanner?) {
        with(database.tripPlannerDao()) {
            val entity = tripPlanner?.toTripPlannerEntity()
            if (entity != null) {
                write(entity)
            } else {
                delete()
            }
        }
    }
}

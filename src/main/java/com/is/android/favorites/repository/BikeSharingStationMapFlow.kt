/*
 * Builds a cold flow: every collect call starts a fresh collection of the source entity flow and
 * routes each value through BikeSharingStationMapCollector, so entities arrive as models.
 */
package com.`is`.android.favorites.repository

import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Database BikeSharingStationEntity to BikeSharingStation
 */
class BikeSharingStationMapFlow(private val sourceFlow: Flow<BikeSharingStationEntity?>) : Flow<Place.BikeSharingStation?> {

    override suspend fun collect(collector: FlowCollector<Place.BikeSharingStation?>) = sourceFlow.collect(BikeSharingStationMapCollector(collector))
}

/*
 * Exposes an entity-list flow as a cold flow of model lists: each collect call collects the source
 * again through BikeSharingStationsMapCollector, so every list the source emits is converted and
 * forwarded in order.
 */
package com.`is`.android.favorites.repository

import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps Database List<BikeSharingStationEntity> to List<BikeSharingStation>
 */
class BikeSharingStationsMapFlow(private val sourceFlow: Flow<List<BikeSharingStationEntity>>) : Flow<List<Place.BikeSharingStation>> {

    override suspend fun collect(collector: FlowCollector<List<Place.BikeSharingStation>>) = sourceFlow.collect(BikeSharingStationsMapCollector(collector))
}

/*
 * Wraps a collector of station models so it accepts database station entities, converting each one
 * with toModel before forwarding it; a null entity is passed on as null.
 */
package com.`is`.android.favorites.repository

import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity
import com.`is`.android.favorites.repository.local.db.entity.toModel

import kotlinx.coroutines.flow.FlowCollector

class BikeSharingStationMapCollector(private val collector: FlowCollector<Place.BikeSharingStation?>) : FlowCollector<BikeSharingStationEntity?> {
    override suspend fun emit(value: BikeSharingStationEntity?) {
        collector.emit(value?.toModel())
    }
}

/*
 * Wraps a collector of station model lists so it accepts lists of database entities, mapping each
 * element with toModel into a new list of the same size and order.
 */
package com.`is`.android.favorites.repository

import com.calberio.model.core.data.place.Place
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity
import com.`is`.android.favorites.repository.local.db.entity.toModel

import kotlinx.coroutines.flow.FlowCollector

class BikeSharingStationsMapCollector(private val collector: FlowCollector<List<Place.BikeSharingStation>>) : FlowCollector<List<BikeSharingStationEntity>> {
    override suspend fun emit(value: List<BikeSharingStationEntity>) {
        val list = value.map { it.toModel() }
        collector.emit(list)
    }
}

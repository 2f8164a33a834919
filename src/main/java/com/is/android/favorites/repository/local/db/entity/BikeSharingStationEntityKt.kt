/*
 * Converts bike-sharing stations between the domain Place model and the Room entity, in both
 * directions.
 */
@file:JvmName("BikeSharingStationEntityKt")

package com.`is`.android.favorites.repository.local.db.entity

import com.calberio.model.core.data.place.Place

/**
 * The caller supplies order; isAFavorite is not stored because the entity has no such field.
 */
fun Place.BikeSharingStation.toEntity(order: Int): BikeSharingStationEntity {
    return BikeSharingStationEntity(
            id = id,
            brandId = brandId,
            description = description,
            name = name,
            latLng = latLng,
            order = order
    )
}

/**
 * Every stored row counts as a favourite, so isAFavorite is always true; order stays in the
 * entity.
 */
fun BikeSharingStationEntity.toModel(): Place.BikeSharingStation {
    return Place.BikeSharingStation(
            id = id,
            name = name,
            latLng = latLng,
            brandId = brandId,
            description = description,
            isAFavorite = true
    )
}

/*
 * Room entity for favourite bike-sharing stations, stored in table favoriteBikeSharingStations
 * with id as primary key.
 */
package com.`is`.android.favorites.repository.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.calberio.maps.model.LatLng

/**
 * The order field is saved in column favorite_order and defaults to 0 when no position is given.
 */
@Entity(tableName = "favoriteBikeSharingStations", primaryKeys = ["id"])
data class BikeSharingStationEntity(
        val id: String,
        val latLng: LatLng,
        val name: String,
        val brandId: String?,
        val description: String?,
        @ColumnInfo(name = "favorite_order") val order: Int = 0,
)

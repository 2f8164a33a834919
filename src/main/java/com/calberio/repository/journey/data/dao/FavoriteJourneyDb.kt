/*
 * Room row for FavoriteJourney, keyed by uuid; the order column's schema default of 0 must match
 * the default that MIGRATION_6_7 declares.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FavoriteJourney")
data class FavoriteJourneyDb(
    @PrimaryKey val uuid: String,
    val journey: String,
    var fromPoi : String?,
    var toPoi : String?,
    var departureDate : String?,
    var arrivalDate : String?,
    @ColumnInfo(defaultValue = "0") val order: Int
)

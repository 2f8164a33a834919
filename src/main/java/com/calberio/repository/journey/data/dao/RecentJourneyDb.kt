/*
 * Room entity for RecentJourney, keyed by uuid; unlike FavoriteJourneyDb it has no order column.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RecentJourney")
data class RecentJourneyDb(
    @PrimaryKey val uuid: String,
    val journey: String,
    var fromPoi : String?,
    var toPoi : String?,
    var departureDate : String?,
    var arrivalDate : String?
)

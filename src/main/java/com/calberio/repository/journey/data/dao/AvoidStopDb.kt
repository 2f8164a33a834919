package com.calberio.repository.journey.data.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores this as table AvoidStop.
 */
@Entity(tableName = "AvoidStop")
data class AvoidStopDb(
    @PrimaryKey
    val id: String,
    val name: String
)

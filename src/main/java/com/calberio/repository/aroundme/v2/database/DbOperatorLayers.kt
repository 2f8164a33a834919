/*
 * Room entity for one operator's layer toggle, keyed by operatorId and created by migration 1 to
 * 2.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "operator_layers")
data class DbOperatorLayers(
    @PrimaryKey
    val operatorId: String,
    val enabled: Boolean
)

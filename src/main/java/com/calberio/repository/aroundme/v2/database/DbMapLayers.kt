/*
 * Room entity for a map layer keyed by its name, with an enabled flag and category.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "map_layers")
data class DbMapLayers(
        @PrimaryKey
        val layer: String,
        val enabled: Boolean,
        val category: String
)

/*
 * Room entity for a map style keyed by its name, with an enabled flag and category.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "map_styles")
data class DbMapStyles(
        @PrimaryKey
        val style: String,
        val enabled: Boolean,
        val category: String
)

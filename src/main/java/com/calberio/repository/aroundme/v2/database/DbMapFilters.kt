/*
 * Room entity for one map filter, addressed by category plus optional type, mode and operator,
 * where null fields mark a broader filter.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * SQLite treats NULLs as distinct in unique indexes, so this does not stop duplicate rows that
 * share null columns.
 */
@Entity(tableName = "category_filters", indices = [
    Index(value = ["category", "type", "mode", "operatorName"], unique = true)
])
@Keep
data class DbMapFilters(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val category: String,
    val type: String?, // Type of provider
    val mode: String?, // Mode of transportation
    @ColumnInfo(name = "operatorName") val operator: String?,
    val displayable: Boolean,
    val enabled: Boolean
)

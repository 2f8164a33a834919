package com.calberio.repository.bicollector.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index sits on a NOCASE column, so tags that differ only in case, such as "Sale" and
 * "sale", collide on insert.
 */
@Entity(tableName = "bi_tags", indices = [Index(value = ["tag"], unique = true)])
data class BITagEntity(
    @PrimaryKey(autoGenerate = true) var biTagId: Long = 0,
    @ColumnInfo(collate = ColumnInfo.NOCASE) val tag: String
)

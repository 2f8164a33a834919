/*
 * Room row holding one key/value pair that belongs to a tag in bi_tags, with the key and value
 * compared case-insensitively.
 */
package com.calberio.repository.bicollector.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The foreign key requires biTagId to match an existing tag, and deleting that tag also deletes
 * its content rows.
 */
@Entity(
    tableName = "bi_contents",
    foreignKeys = [
        ForeignKey(
            entity = BITagEntity::class,
            parentColumns = ["biTagId"],
            childColumns = ["biTagId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class BIContentEntity(
    @PrimaryKey(autoGenerate = true) val biContentId: Long = 0,
    val biTagId: Long,
    @ColumnInfo(collate = ColumnInfo.NOCASE) val key: String,
    @ColumnInfo(collate = ColumnInfo.NOCASE) val value: String
)

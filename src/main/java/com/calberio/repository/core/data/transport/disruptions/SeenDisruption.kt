/*
 * A Room row marking a disruption id as seen, keyed by that id, with its end time in epoch
 * milliseconds.
 */
package com.calberio.repository.core.data.transport.disruptions

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "seen_disruptions")
data class SeenDisruption(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "expires_on") val expiresOn: Long
)

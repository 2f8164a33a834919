/*
 * Room entity for the AvoidLine table, keyed by id; operatorId, imageTimestamp and imageName are
 * nullable text columns.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AvoidLine")
data class AvoidLineDb(
    @PrimaryKey
    val id : String,
    val operatorId: String?,
    val name: String,
    val imageTimestamp: String?,
    val imageName: String?,
    val mode: String,
    val lineColor: String,
    val lineTextColor: String) {

    companion object
}

/*
 * Room entity for favourite points of interest with id as primary key; category fields are
 * nullable and order defaults to 0.
 */
package com.`is`.android.favorites.repository.local.db.entity

import androidx.room.Entity
import com.calberio.maps.model.LatLng

@Entity(primaryKeys = ["id"])
data class PointOfInterestEntity(

    val id: String,
    val name: String,
    val description: String?,
    val address: String?,
    val latLng: LatLng,

    val subCategoryId: String? = null,

    val subCategoryName: String? = null,

    val categoryId: String? = null,

    val categoryName: String? = null,

    val order: Int = 0
) {
    /**
     * Names for hand-written queries against this table.
     */
    companion object {
        /** Room names the table after the entity class. */
        const val TABLE_NAME = "PointOfInterestEntity"
        const val COL_ID = "id"
        /**
         * Backticked because ORDER is an SQL keyword, so raw queries can use it as a column name.
         */
        const val COL_ORDER = "`order`"
    }
}

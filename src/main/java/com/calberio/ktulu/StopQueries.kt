/*
 * Typed queries over stop point rows, returning StopPoint objects found by id or by parent stop
 * area, runnable within Transacter transactions.
 */
package com.calberio.ktulu

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface StopQueries : Transacter {
    fun insert(
        id: String,
        name: String,
        stop_area_id: String
    )

    fun count(): Query<Long>

    fun selectById(id: String): Query<StopPoint>

    fun selectByStopArea(stopAreaId: String): Query<StopPoint>

    fun delete(id: String)

    fun deleteAll()
}

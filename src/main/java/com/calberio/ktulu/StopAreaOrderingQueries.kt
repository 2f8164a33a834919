/*
 * Typed SQL access to the stored sort position of each stop area, with queries that read rows, the
 * highest order, and points in order, all runnable inside Transacter transactions.
 */
package com.calberio.ktulu

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface StopAreaOrderingQueries : Transacter {
    fun exists(stopAreaId: String): Query<Long>

    fun insert(
        stopAreaId: String,
        order: Long
    )

    fun delete(stopAreaId: String)

    fun selectAll(): Query<StopAreaOrdering>

    fun selectMaxOrder(): Query<SelectMaxOrder>

    fun selectStopAreasAndPointsInOrder(): Query<SelectStopAreasAndPointsInOrder>

    fun selectAllPointsRelatedToStopPoint(stopPointId: String): Query<SelectAllPointsRelatedToStopPoint>

    /**
     * Takes the new order value first and the target stop area id second.
     */
    fun updateOrder(
        order: Long,
        stopAreaId: String
    )
}

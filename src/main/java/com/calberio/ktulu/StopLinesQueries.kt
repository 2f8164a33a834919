/*
 * Typed queries that link stop ids to line ids and read back a stop's line ids as strings.
 */
package com.calberio.ktulu

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface StopLinesQueries : Transacter {
    fun selectLinesWithStopPointId(stop_id: String): Query<String>

    fun insert(
        stop_id: String,
        line_id: String
    )

    fun delete(stop_id: String)

    fun deleteWithLine(
        stop_id: String,
        line_id: String
    )
}

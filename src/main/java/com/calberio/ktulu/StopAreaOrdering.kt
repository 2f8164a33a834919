/*
 * Row of a stop-area ordering: a stop area id with its sort position.
 */
package com.calberio.ktulu

data class StopAreaOrdering(
    val stop_area_id: String,
    val order: Long
) {
    override fun toString(): String = """
    |StopAreaOrdering [
    |  stop_area_id: $stop_area_id
    |  order: $order
    |]
    """.trimMargin()
}

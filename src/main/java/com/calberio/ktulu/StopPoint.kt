/*
 * Stop point row holding its id, display name and parent stop area id.
 */
package com.calberio.ktulu

data class StopPoint(
    val id: String,
    val name: String,
    val stop_area_id: String
) {
    override fun toString(): String = """
    |StopPoint [
    |  id: $id
    |  name: $name
    |  stop_area_id: $stop_area_id
    |]
    """.trimMargin()
}

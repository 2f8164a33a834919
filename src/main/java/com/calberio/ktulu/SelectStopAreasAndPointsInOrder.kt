/*
 * Row with the same fields as SelectAllPointsRelatedToStopPoint plus an order value, and the same
 * multi-line toString format.
 */
package com.calberio.ktulu

public data class SelectStopAreasAndPointsInOrder(
  public val id: String,
  public val stop_area_id: String,
  public val name: String,
  public val order: Long,
) {
  public override fun toString(): String = """
  |SelectStopAreasAndPointsInOrder [
  |  id: $id
  |  stop_area_id: $stop_area_id
  |  name: $name
  |  order: $order
  |]
  """.trimMargin()
}

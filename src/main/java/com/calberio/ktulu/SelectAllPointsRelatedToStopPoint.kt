/*
 * Row pairing a point id with its stop area id and name. toString lists these one per line.
 */
package com.calberio.ktulu

public data class SelectAllPointsRelatedToStopPoint(
  public val id: String,
  public val stop_area_id: String,
  public val name: String,
) {
  public override fun toString(): String = """
  |SelectAllPointsRelatedToStopPoint [
  |  id: $id
  |  stop_area_id: $stop_area_id
  |  name: $name
  |]
  """.trimMargin()
}

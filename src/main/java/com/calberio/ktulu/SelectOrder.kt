/*
 * Row shape of LineQueries.selectOrder: a line id with its order value.
 */
package com.calberio.ktulu

public data class SelectOrder(
  public val id: String,
  public val order: Long,
) {
  public override fun toString(): String = """
  |SelectOrder [
  |  id: $id
  |  order: $order
  |]
  """.trimMargin()
}

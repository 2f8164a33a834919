/*
 * Wraps a single nullable Long named MAX, so readers must handle null.
 */
package com.calberio.ktulu

public data class SelectMaxOrder(
  public val MAX: Long?,
) {
  public override fun toString(): String = """
  |SelectMaxOrder [
  |  MAX: $MAX
  |]
  """.trimMargin()
}

/*
 * Declares database operations for lines: checking that an id exists, counting, listing full rows,
 * ids or id and order pairs, inserting a full line, deleting one or all, and changing one line's
 * order. Extending Transacter lets callers group these calls in one transaction.
 */
package com.calberio.ktulu

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface LineQueries : Transacter {
  public fun exists(id: String): Query<Long>

  public fun deleteAll()

  public fun delete(id: String)

  public fun selectAll(): Query<SelectAll>

  public fun selectOrder(): Query<SelectOrder>

  public fun selectAllId(): Query<String>

  public fun count(): Query<Long>

  public fun insert(
    id: String,
    name: String,
    mode: String,
    number: String,
    color: String,
    textColor: String?,
    imageName: String?,
    commercialModeId: String?,
    commercialModeColor: String?,
    commercialModeName: String?,
    order: Long,
  )

  /**
   * Works with selectOrder, whose rows pair each id with its current order value.
   */
  public fun updateOrder(order: Long, id: String)
}

/*
 * Charging dock entry with its sockets, compared as a data class over every field, including the
 * private id.
 */
package com.calberio.model.core.data.serveractionsviews.chargingstationdetail

import com.calberio.model.core.util.adapters.DiffComparator

data class DockItem(
  private val id: String,
  val name: String,
  val status: Int,
  val statusColor: Int,
  val capabilities: Set<Int>,
  val socket: List<Socket>
) : DiffComparator<DockItem> {

  data class Socket(
    val icon: Int,
    val title: Int,
    val power: Int,
    val powerType: Int
  )

  /**
   * A dock with the same id but a changed status or socket list fails only this check.
   */
  override fun hasTheSameContentAs(newItem: DockItem): Boolean = newItem == this

  override fun isTheSameAs(newItem: DockItem): Boolean = newItem.id == id
}

/*
 * Immutable station value whose equality and hash cover the id, actions and vehicles, with both
 * lists compared element by element.
 */
package com.calberio.model.core.data.serveractionsviews.carstationdetail

import com.calberio.model.core.data.action.Action

class CarSharingStationItem(
  private val id: String,
  val actions: List<Action>,
  val vehicles: List<CarVehicleItem>
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CarSharingStationItem) return false

    return id == other.id &&
      actions == other.actions &&
      vehicles == other.vehicles
  }

  /**
   * Folds the fields in the same order as equals, so equal items always share a hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + actions.hashCode()
    result = 31 * result + vehicles.hashCode()
    return result
  }

  override fun toString(): String =
    "CarSharingStationItem(id=$id, actions=$actions, vehicles=$vehicles)"
}

/*
 * Models one shared car as a list item and provides both equality and diff checks for it. Equality
 * and hashCode cover every constructor field. The diff check is split in two: identity uses only
 * the id, and content uses full equality. So an item whose id stays the same but whose battery
 * level changes counts as the same item with new content.
 */
package com.calberio.model.core.data.serveractionsviews.carstationdetail

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.util.adapters.DiffComparator

class CarVehicleItem(
  private val id: String,
  private val name: String,
  private val brand: String?,
  private val model: String?,
  private val description: String?,
  private val distance: Int?,
  private val autonomy: Int?,
  private val batteryLevel: Int?,
  private val plate: String?,
  private val engineType: String?,
  private val priceInCents: Int?,
  private val currencyCode: String?,
  private val typeActions: List<Action>
) : DiffComparator<CarVehicleItem> {

  /**
   * Content match delegates to equals, so a difference in any one field, including the action
   * list, makes this false.
   */
  override fun hasTheSameContentAs(newItem: CarVehicleItem): Boolean = newItem == this

  /**
   * Identity looks only at id, so two items with the same id match here even if every other field
   * differs.
   */
  override fun isTheSameAs(newItem: CarVehicleItem): Boolean = newItem.id == id

  fun getId(): String = id

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CarVehicleItem) return false

    return id == other.id &&
      name == other.name &&
      brand == other.brand &&
      model == other.model &&
      description == other.description &&
      distance == other.distance &&
      autonomy == other.autonomy &&
      batteryLevel == other.batteryLevel &&
      plate == other.plate &&
      engineType == other.engineType &&
      priceInCents == other.priceInCents &&
      currencyCode == other.currencyCode &&
      typeActions == other.typeActions
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    // Each nullable field adds 0 when null, which keeps the hash consistent with equals, where two
    // nulls compare equal.
    result = 31 * result + (brand?.hashCode() ?: 0)
    result = 31 * result + (model?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (distance?.hashCode() ?: 0)
    result = 31 * result + (autonomy?.hashCode() ?: 0)
    result = 31 * result + (batteryLevel?.hashCode() ?: 0)
    result = 31 * result + (plate?.hashCode() ?: 0)
    result = 31 * result + (engineType?.hashCode() ?: 0)
    result = 31 * result + (priceInCents?.hashCode() ?: 0)
    result = 31 * result + (currencyCode?.hashCode() ?: 0)
    result = 31 * result + typeActions.hashCode()
    return result
  }

  override fun toString(): String =
    "CarVehicleItem(id=$id, name=$name, brand=$brand, model=$model, description=$description, " +
      "distance=$distance, autonomy=$autonomy, batteryLevel=$batteryLevel, plate=$plate, " +
      "engineType=$engineType, priceInCents=$priceInCents, currencyCode=$currencyCode, " +
      "typeActions=$typeActions)"
}

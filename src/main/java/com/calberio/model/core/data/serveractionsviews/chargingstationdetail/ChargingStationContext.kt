/*
 * Parcelable charging station context whose single case carries the place item id.
 */
package com.calberio.model.core.data.serveractionsviews.chargingstationdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChargingStationContext : Parcelable {

  @Parcelize
  data class Place(val placeItemId: String) : ChargingStationContext()
}

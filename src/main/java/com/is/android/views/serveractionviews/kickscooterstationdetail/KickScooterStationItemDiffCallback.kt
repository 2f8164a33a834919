/*
 * Lets a DiffUtil-based list differ match old and new scooter items. Rows are matched by
 * isTheSameAs and then compared by hasTheSameContentAs, so unchanged rows are not rebound.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem

internal object KickScooterStationItemDiffCallback : DiffUtil.ItemCallback<KickScooterStationItem>() {

  override fun areItemsTheSame(oldItem: KickScooterStationItem, newItem: KickScooterStationItem): Boolean {
    return oldItem.isTheSameAs(newItem)
  }

  override fun areContentsTheSame(oldItem: KickScooterStationItem, newItem: KickScooterStationItem): Boolean {
    return oldItem.hasTheSameContentAs(newItem)
  }
}

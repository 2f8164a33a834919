/*
 * Lets the adapter's differ compare BikeStationItem lists. DiffUtil checks contents only for pairs
 * already judged to be the same item, and that decides which rows move, change or get re-bound.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem

internal object BikeStationItemDiffCallback : DiffUtil.ItemCallback<BikeStationItem>() {
    override fun areItemsTheSame(
        oldItem: BikeStationItem,
        newItem: BikeStationItem
    ) = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(
        oldItem: BikeStationItem,
        newItem: BikeStationItem
    ) = oldItem.hasTheSameContentAs(newItem)

}

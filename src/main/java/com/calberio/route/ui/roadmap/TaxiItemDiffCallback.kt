package com.calberio.route.ui.roadmap

import androidx.recyclerview.widget.DiffUtil
import com.calberio.route.data.taxi.model.TaxiDriver

/**
 * A driver is the same row when the phone number is the same.
 */
object TaxiItemDiffCallback : DiffUtil.ItemCallback<TaxiDriver>() {
    override fun areItemsTheSame(oldItem: TaxiDriver, newItem: TaxiDriver): Boolean = oldItem.phone == newItem.phone

    override fun areContentsTheSame(oldItem: TaxiDriver, newItem: TaxiDriver): Boolean = oldItem == newItem
}

/*
 * Tells a list differ whether two DetailInfoItem values are the same entry, deferring to the
 * items' own comparisons.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem

internal object CarDetailInfoDiffCallback : DiffUtil.ItemCallback<DetailInfoItem>() {
    override fun areContentsTheSame(oldItem: DetailInfoItem, newItem: DetailInfoItem): Boolean =
        oldItem.hasTheSameContentAs(newItem)

    /**
     * DiffUtil checks this first, and compares contents only for pairs where it returns true.
     */
    override fun areItemsTheSame(oldItem: DetailInfoItem, newItem: DetailInfoItem): Boolean =
        oldItem.isTheSameAs(newItem)
}

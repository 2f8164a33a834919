/*
 * Tells DiffUtil how to compare ads. areItemsTheSame decides whether two entries are the same ad,
 * and only for such pairs does areContentsTheSame decide whether the row must be rebound.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import androidx.recyclerview.widget.DiffUtil
import com.calberio.model.core.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem

internal object RidesharingAdItemCallback : DiffUtil.ItemCallback<RidesharingAdItem>() {

    override fun areItemsTheSame(oldItem: RidesharingAdItem, newItem: RidesharingAdItem): Boolean =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: RidesharingAdItem, newItem: RidesharingAdItem): Boolean =
        oldItem.hasTheSameContentAs(newItem)

}

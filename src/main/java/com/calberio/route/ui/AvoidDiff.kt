/*
 * Tells the differ which AvoidItem entries are the same item and which have equal contents, using
 * the items' own comparisons.
 */
package com.calberio.route.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.route.data.journey.model.AvoidItem

internal object AvoidDiff : DiffUtil.ItemCallback<AvoidItem>() {
    override fun areContentsTheSame(oldItem: AvoidItem, newItem: AvoidItem) = oldItem.hasTheSameContentAs(newItem)
    override fun areItemsTheSame(oldItem: AvoidItem, newItem: AvoidItem) = oldItem.isTheSameAs(newItem)
}

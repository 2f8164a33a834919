/*
 * Tells a RecyclerView list differ whether two JourneyItem entries are the same item and whether
 * their contents match, leaving both checks to JourneyItem itself.
 */
package com.calberio.route.ui.result

import androidx.recyclerview.widget.DiffUtil
import com.calberio.route.data.journey.model.JourneyItem

internal object AroundMeDiffCallback : DiffUtil.ItemCallback<JourneyItem>() {

    override fun areItemsTheSame(oldItem: JourneyItem, newItem: JourneyItem): Boolean = oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: JourneyItem, newItem: JourneyItem): Boolean = oldItem.hasTheSameContentAs(newItem)
}

/*
 * Tells the RecyclerView list differ when two subscription rows are the same item and when their
 * shown content is unchanged.
 */
package com.calberio.feature.transport.roadalerts.adapter

import androidx.recyclerview.widget.DiffUtil

class SubscriptionItemCallback : DiffUtil.ItemCallback<SubscriptionItem>() {
    override fun areItemsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean {
        // Alert rows keep their identity across updates as long as their themeKey matches, even if
        // other alert fields change.
        if (oldItem is SubscriptionItem.Location && newItem is SubscriptionItem.Location) {
            return oldItem.value.themeKey == newItem.value.themeKey
        }

        // Empty and NotLogged rows match only a row of the same kind; any mixed pair of kinds
        // counts as a different item.
        return oldItem is SubscriptionItem.Empty && newItem is SubscriptionItem.Empty ||
            oldItem is SubscriptionItem.NotLogged && newItem is SubscriptionItem.NotLogged
    }

    /**
     * Uses data-class equality for Location rows and object identity for the singleton states.
     */
    override fun areContentsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem) = oldItem == newItem
}

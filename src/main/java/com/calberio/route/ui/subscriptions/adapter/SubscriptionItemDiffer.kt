package com.calberio.route.ui.subscriptions.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

/**
 * Two rows are the same item when they show the same thing: the same header title, pass id,
 * category name or enable-all category; they are unchanged when all their fields are equal.
 */
class SubscriptionItemDiffer : DiffUtil.ItemCallback<SubscriptionItem>() {
    override fun areItemsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean = when {
        oldItem is SubscriptionItem.Header && newItem is SubscriptionItem.Header -> oldItem.title == newItem.title
        oldItem is SubscriptionItem.Value && newItem is SubscriptionItem.Value -> oldItem.value.id == newItem.value.id
        oldItem is SubscriptionItem.Category && newItem is SubscriptionItem.Category -> oldItem.value.name == newItem.value.name
        oldItem is SubscriptionItem.EnableAll && newItem is SubscriptionItem.EnableAll ->
            oldItem.category == newItem.category && oldItem.level == newItem.level
        else -> oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: SubscriptionItem, newItem: SubscriptionItem): Boolean = oldItem == newItem

    /**
     * A pass whose switch alone changed is rebound with its new state under "payload_checked", so
     * the row only moves its switch.
     */
    override fun getChangePayload(oldItem: SubscriptionItem, newItem: SubscriptionItem): Any? =
        if (oldItem is SubscriptionItem.Value && newItem is SubscriptionItem.Value &&
            oldItem.copy(value = oldItem.value.copy(enabled = newItem.value.enabled)) == newItem
        ) {
            Bundle().apply { putBoolean("payload_checked", newItem.value.enabled) }
        } else {
            null
        }
}

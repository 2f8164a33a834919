/*
 * Tells DiffUtil how to compare rocket hub items by handing both checks to the items themselves.
 */
package com.calberio.instantbase.rocket.ui

import androidx.recyclerview.widget.DiffUtil
import com.calberio.core.feature.rocket.RocketHubItem

internal object RocketHubDiffCallback : DiffUtil.ItemCallback<RocketHubItem>() {

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame has already matched.
     */
    override fun areContentsTheSame(oldItem: RocketHubItem, newItem: RocketHubItem): Boolean {
        return oldItem.hasTheSameContentAs(newItem)
    }

    override fun areItemsTheSame(oldItem: RocketHubItem, newItem: RocketHubItem): Boolean {
        return oldItem.isTheSameAs(newItem)
    }
}

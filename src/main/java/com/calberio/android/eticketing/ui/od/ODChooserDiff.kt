package com.calberio.android.eticketing.ui.od

import androidx.recyclerview.widget.DiffUtil

/**
 * An origin or destination row stands for its stop id.
 */
class ODChooserDiff : DiffUtil.ItemCallback<ODItemElement>() {
    override fun areItemsTheSame(oldItem: ODItemElement, newItem: ODItemElement): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ODItemElement, newItem: ODItemElement): Boolean = oldItem == newItem
}

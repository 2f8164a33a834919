/*
 * Lets list differs match ongoing contracts across updates by id, and redraw a row only when
 * equals finds the old and new items different.
 */
package com.calberio.android.eticketing.ui.ongoing

import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.data.OngoingContractItem

/**
 * A contract row stands for its contract id.
 */
object OngoingContractItemDiff : DiffUtil.ItemCallback<OngoingContractItem>() {
    override fun areItemsTheSame(oldItem: OngoingContractItem, newItem: OngoingContractItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: OngoingContractItem, newItem: OngoingContractItem): Boolean = oldItem == newItem
}

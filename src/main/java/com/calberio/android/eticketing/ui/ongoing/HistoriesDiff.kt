package com.calberio.android.eticketing.ui.ongoing

import androidx.recyclerview.widget.DiffUtil
import com.calberio.android.eticketing.ui.histories.HistoryItem

/**
 * A header stands for its day and a validation for its contract and time; their content is the
 * whole row.
 */
object HistoriesDiff : DiffUtil.ItemCallback<HistoryItem>() {
    override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean = when {
        oldItem is HistoryItem.Header && newItem is HistoryItem.Header -> oldItem.date == newItem.date
        oldItem is HistoryItem.Validation && newItem is HistoryItem.Validation ->
            oldItem.contractId == newItem.contractId && oldItem.time == newItem.time
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean = oldItem == newItem
}

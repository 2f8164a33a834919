/*
 * Tells DiffUtil which old and new rows are the same row and whether that row's content changed.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates

import androidx.recyclerview.widget.DiffUtil

class LineDisruptionItemDiffer : DiffUtil.ItemCallback<LineDisruptionItem>() {
    /**
     * Rows of different kinds never match; headers match by title, disruptions by id, and Empty
     * always matches Empty.
     */
    override fun areItemsTheSame(oldItem: LineDisruptionItem, newItem: LineDisruptionItem): Boolean {
        return if (oldItem is LineDisruptionItem.Header && newItem is LineDisruptionItem.Header) {
            oldItem.title == newItem.title
        } else if (oldItem is LineDisruptionItem.Disruption && newItem is LineDisruptionItem.Disruption) {
            oldItem.inner.id == newItem.inner.id
        } else {
            oldItem is LineDisruptionItem.Empty && newItem is LineDisruptionItem.Empty
        }
    }

    override fun areContentsTheSame(oldItem: LineDisruptionItem, newItem: LineDisruptionItem): Boolean {
        // Uses data-class equality, so a Disruption row compares its wrapped LinesDisruption with
        // that type's equals.
        return oldItem == newItem
    }

}

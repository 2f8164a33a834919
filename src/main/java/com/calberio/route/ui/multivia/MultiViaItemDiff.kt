/*
 * Tells the list differ whether two entries are the same row and whether that row must be redrawn.
 * A Step and an AddStep never match each other, so a type change replaces the row instead of
 * rebinding it.
 */
package com.calberio.route.ui.multivia

import androidx.recyclerview.widget.DiffUtil

class MultiViaItemDiff : DiffUtil.ItemCallback<MultiViaItem>() {
    override fun areItemsTheSame(oldItem: MultiViaItem, newItem: MultiViaItem) = when {
        oldItem is MultiViaItem.Step && newItem is MultiViaItem.Step ->
            oldItem == newItem

        oldItem is MultiViaItem.AddStep && newItem is MultiViaItem.AddStep ->
            oldItem == newItem

        else -> false
    }

    /**
     * Compares only the fields that the step and add rows display, so other changes to an item do
     * not trigger a redraw.
     */
    override fun areContentsTheSame(oldItem: MultiViaItem, newItem: MultiViaItem): Boolean = when {
        oldItem is MultiViaItem.Step && newItem is MultiViaItem.Step ->
            oldItem.index == newItem.index &&
                oldItem.title == newItem.title &&
                oldItem.duration == newItem.duration

        oldItem is MultiViaItem.AddStep && newItem is MultiViaItem.AddStep ->
            oldItem.index == newItem.index

        else -> false
    }
}

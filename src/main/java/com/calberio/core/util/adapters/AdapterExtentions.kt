/*
 * Makes the given RecyclerView jump back to position 0 whenever this adapter reports any change,
 * including insertions, moves and removals, through an observer registered on the adapter.
 */
package com.calberio.core.util.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Launches a "scroll to top" action on [recycler]  when this adapter's dataset changes in any way (through [RecyclerView.Adapter.notifyDataSetChanged] or [RecyclerView.Adapter.notifyItemChanged]).
 */
fun RecyclerView.Adapter<*>.scrollToTopWhenItemsChanges(recycler: RecyclerView) {
    // Each call registers one more observer, so calling it twice on the same adapter makes every
    // change scroll twice.
    this.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            recycler.scrollToPosition(0)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            recycler.scrollToPosition(0)
        }

        // The library's default for this payload callback forwards to the two-argument one above,
        // so the super call there already scrolls once before the next line does.
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            recycler.scrollToPosition(0)
        }
    })
}

/*
 * Wires a stop area card: card clicks report the currently bound item to the listener, and each
 * bind fills the card and sets up a nested list of lines. Every bind builds a new lines adapter,
 * and its callback also reports the stop area item to the same listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.StopArea
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding

internal class StopAreaDelegateBinder(
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool,
) : (AdapterDelegateViewBindingViewHolder<StopArea, AroundMeBottomSheetItemLineStopAreaBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<StopArea, AroundMeBottomSheetItemLineStopAreaBinding>,
    ) = with(holder) {
        binding.cardView.setOnClickListener { onClickListener(holder.item) }
        linesAdapter(holder.context) {
            onClickListener(holder.item)
        }
        bind {
            binding.setData(holder.item)
            binding.icon.setDrawableFor(holder.item.mode)

            val adapter = linesAdapter(holder.context) {
                onClickListener(holder.item)
            }

            // Using the pool passed in by the caller lets the nested line lists of different rows
            // reuse each other's line views.
            binding.linesRecycler.setRecycledViewPool(viewPool)
            binding.linesRecycler.adapter = adapter

            // Only filteredLines is handed to the nested adapter, not every line of the stop area.
            adapter.setItems(holder.item.filteredLines)
        }
    }
}

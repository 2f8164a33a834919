/*
 * Sets up the view holder for a clustered line stop point card in an adapter-delegates list. It
 * runs once per created holder: it wires the card click, then registers a bind block that runs on
 * every bind. That block sets the binding's data and mode icon and fills a nested list of the
 * item's filtered lines. Clicks on the card or on its lines send the holder's current item to the
 * injected listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ClusteredLineStopPoint
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding

internal class LineStopPointDelegateBinder(
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool
) : Function1<AdapterDelegateViewBindingViewHolder<ClusteredLineStopPoint, AroundMeBottomSheetItemLineStopPointBinding>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ClusteredLineStopPoint, AroundMeBottomSheetItemLineStopPointBinding>) {
        // Set click
        holder.binding.cardView.setOnClickListener {
            // The item is read when the click happens, not when the listener is set, so a recycled
            // holder reports whatever item it holds now.
            onClickListener(holder.item)
        }

        linesAdapter(holder.context) {
            onClickListener(holder.item)
        }

        holder.bind {
            holder.binding.apply {
                // Set item
                data = holder.item

                // Set icon
                icon.setDrawableFor(holder.item.mode)

                // Inflate lines
                val lineAdapter = linesAdapter(holder.context) {
                    onClickListener(holder.item)
                }
                val optimalViewPool = viewPool
                linesRecycler.apply {
                    // The pool comes from the constructor, so nested line rows can be reused
                    // across stop cards instead of each card inflating its own.
                    setRecycledViewPool(optimalViewPool)
                    adapter = lineAdapter
                }
                // Items are set after the adapter is attached, so the nested list fills on each
                // rebind.
                lineAdapter.items = holder.item.filteredLines
            }
        }
    }
}

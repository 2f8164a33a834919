/*
 * Binds a stop-point row when the adapter-delegate holder calls it. It sets the binding's data and
 * mode icon, then fills the nested lines list with the stop's filtered lines. The nested list
 * shares the parent's recycled view pool.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.feature.interop.homearoundme.model.Transport
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding

internal class StopPointBindLambda(
    private val holder: AdapterDelegateViewBindingViewHolder<StopPoint, AroundMeBottomSheetItemStopPointBinding>,
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool,
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so every bind, partial ones included, redoes the whole row.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
        holder.binding.icon.setDrawableFor(holder.item.mode)

        // A new line adapter is created on every bind. Its actions go through
        // StopPointAdapterAction, which receives the same click listener and holder.
        val lineAdapter: AsyncListDifferDelegationAdapter<Transport> =
            linesAdapter(holder.context, StopPointAdapterAction(onClickListener, holder))

        holder.binding.linesRecycler.setRecycledViewPool(viewPool) // Share the parent's view pool between the line lists
        holder.binding.linesRecycler.adapter = lineAdapter

        // setItems runs through the adapter's async differ, so the lines appear once the diff
        // finishes.
        lineAdapter.setItems(holder.item.filteredLines)
    }

}

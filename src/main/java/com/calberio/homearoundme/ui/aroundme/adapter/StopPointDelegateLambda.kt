/*
 * Builds a stop-point row holder once, when the holder is created. It wires the card click to the
 * adapter's listener and registers a StopPointBindLambda as the holder's bind step. It also hands
 * that bind step the listener and the shared view pool.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.StopPoint
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding

/**
 * @param onClickListener - OnClickListener from Adapter
 * @param viewPool - a Recycler's viewPool, that would be setup in StopPointViewholder's recycler
 */
internal class StopPointDelegateLambda(
    private val onClickListener: (ListItem) -> Unit,
    private val viewPool: RecyclerView.RecycledViewPool,
) : (AdapterDelegateViewBindingViewHolder<StopPoint, AroundMeBottomSheetItemStopPointBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<StopPoint, AroundMeBottomSheetItemStopPointBinding>) {
        // The listener is set once per holder, but it reads holder.item when clicked, so it
        // reports whichever stop is bound at that moment.
        holder.binding.cardView.setOnClickListener {
            onClickListener(holder.item)
        }
        holder.bind(StopPointBindLambda(holder, onClickListener, viewPool))
    }
}

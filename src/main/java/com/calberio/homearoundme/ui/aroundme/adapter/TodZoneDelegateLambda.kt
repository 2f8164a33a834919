/*
 * Builds a TOD zone row holder. It wires the card click to the adapter's listener and registers
 * TodZoneBindLambda as the holder's bind step.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBinding

internal class TodZoneDelegateLambda(
    private val onClickListener: (ListItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<TodZone, AroundMeBottomSheetItemZoneTodBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<TodZone, AroundMeBottomSheetItemZoneTodBinding>) {
        // The listener reads holder.item at click time, so a recycled holder reports its current
        // zone.
        holder.binding.cardView.setOnClickListener {
            onClickListener(holder.item)
        }
        holder.bind(TodZoneBindLambda(holder))
    }
}

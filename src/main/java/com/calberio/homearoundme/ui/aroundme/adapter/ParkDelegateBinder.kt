/*
 * Wires up a park row in the around-me list. When called with a newly created holder, it sends
 * card taps to the supplied callback and registers ParkDataBinder to fill the row on every bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding

/**
 *  Delegate adapter for [Park].
 */

internal class ParkDelegateBinder(private val onClickListener: (ListItem) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<Park, AroundMeBottomSheetItemParkBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Park, AroundMeBottomSheetItemParkBinding>) {
        holder.binding.cardView.setOnClickListener {
            // The park is read from the holder at tap time, not when the listener is set, so a
            // recycled row reports the park it shows now.
            onClickListener.invoke(holder.item)
        }
        holder.bind(ParkDataBinder(holder))
    }
}

/*
 * Binds a park item by copying the holder's current item into the binding's data each time it is
 * invoked with bind payloads.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding

internal class ParkDataBinder(private val holder: AdapterDelegateViewBindingViewHolder<Park, AroundMeBottomSheetItemParkBinding>) :
    Function1<List<*>, Unit> {

    /**
     * Payloads are ignored, so partial updates still cause a full rebind of the data.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") payloads: List<*>) {
        holder.binding.apply {
            // Set item
            holder.binding.data = holder.item
        }
    }
}

/*
 * Refreshes a point-of-sale row on each bind by passing the item to the binding's data variable.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding

/**
 *  Item binder for [PointOfSale].
 */

internal class PointOfSaleItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PointOfSale, AroundMeBottomSheetItemPointOfSaleBinding>,
) : (List<Any>) -> Unit {
    /**
     * The payloads are ignored, so even a partial update rebinds everything.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
    }
}

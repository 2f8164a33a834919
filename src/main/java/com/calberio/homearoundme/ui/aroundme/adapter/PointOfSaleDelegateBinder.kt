/*
 * Sets up a point-of-sale row once per created holder. Card taps send the currently bound item to
 * the callback, and PointOfSaleItemBinder is registered to fill the row on each bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBinding

/**
 *  Delegate adapter for [PointOfSale].
 */

internal class PointOfSaleDelegateBinder(private val onClickListener: (ListItem) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<PointOfSale, AroundMeBottomSheetItemPointOfSaleBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PointOfSale, AroundMeBottomSheetItemPointOfSaleBinding>) {
        holder.binding.cardView.setOnClickListener {
            // Reads the item when tapped, so a recycled holder reports its latest item.
            onClickListener.invoke(holder.item)
        }
        holder.bind(PointOfSaleItemBinder(holder))
    }
}

/*
 * Sets up a point-of-interest row once per created holder. Card taps pass the row's current item
 * to the click callback, and PointOfInterestItemBinder is registered to refresh the row on each
 * bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBinding

/**
 *  Delegate adapter for [PointOfInterest].
 */

internal class PointOfInterestDelegateBinder(private val onClickListener: (ListItem) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<PointOfInterest, AroundMeBottomSheetItemPointOfInterestBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<PointOfInterest, AroundMeBottomSheetItemPointOfInterestBinding>) {
        holder.binding.cardView.setOnClickListener {
            // holder.item is looked up inside the listener because the same holder is reused for
            // other items.
            onClickListener.invoke(holder.item)
        }
        holder.bind(PointOfInterestItemBinder(holder))
    }
}

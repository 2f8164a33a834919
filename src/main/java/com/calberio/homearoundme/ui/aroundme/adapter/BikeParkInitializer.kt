/*
 * Sets up a bike park holder when it is created by wiring the card click and registering the bind
 * block that redraws the row on every bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding

internal class BikeParkInitializer(
    private val onClickListener: (ListItem) -> Unit,

    ): (AdapterDelegateViewBindingViewHolder<BikePark, AroundMeBottomSheetItemBikeParkBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BikePark, AroundMeBottomSheetItemBikeParkBinding>) = with(holder) {
        // Item is read at click time, so a recycled holder reports the item it last bound.
        binding.cardView.setOnClickListener { onClickListener(item) }
        bind(BikeParkBindBlock(holder))
    }
}

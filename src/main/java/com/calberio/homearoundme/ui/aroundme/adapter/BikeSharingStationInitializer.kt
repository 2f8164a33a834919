/*
 * Sets up a bike sharing station holder when it is created by wiring the card click and
 * registering the bind block that redraws the row on every bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding

internal class BikeSharingStationInitializer(
    private val onClickListener: (ListItem) -> Unit,

    ): (AdapterDelegateViewBindingViewHolder<BikeSharingStation, AroundMeBottomSheetItemBikeSharingStationBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<BikeSharingStation, AroundMeBottomSheetItemBikeSharingStationBinding>) = with(holder) {
        // Item is read at click time, not here, so a recycled holder reports whatever item it last
        // bound.
        binding.cardView.setOnClickListener { onClickListener(item) }
        bind(BikeSharingStationBindBlock(holder))
    }
}

/*
 * Click callback handed to a station's line adapter: it takes no argument, so whichever line is
 * tapped, it sends the station currently bound to the holder to the listener.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.RideSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

internal class RideSharingStationLineClickAction(
    private val onClickListener: (ListItem) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingStation, AroundMeBottomSheetItemRideSharingStationBinding>
) : (() -> Unit) {
    override fun invoke() {
        onClickListener.invoke(holder.item)
    }

}

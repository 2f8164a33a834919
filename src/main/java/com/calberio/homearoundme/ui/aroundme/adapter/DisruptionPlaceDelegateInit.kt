/*
 * Sets up each disruption-place row holder once, when it is created. Card clicks pass the holder's
 * item to the listener, and a DisruptionPlaceBindAction over the same holder is registered as the
 * step run on each bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneDisruptionBinding

internal class DisruptionPlaceDelegateInit(
    private val onClickListener: ((ListItem) -> Unit)
) : (AdapterDelegateViewBindingViewHolder<DisruptionPlace, AroundMeBottomSheetItemZoneDisruptionBinding>) -> Unit
{
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DisruptionPlace, AroundMeBottomSheetItemZoneDisruptionBinding>) = holder.run {

        binding.cardView.setOnClickListener {
            // The item is read when the click happens, not at setup, so a recycled holder reports
            // the item it was last bound to.
            onCardClick(onClickListener, this)
        }

        bind(DisruptionPlaceBindAction(holder))
    }

    companion object {

        private fun onCardClick(onClickListener: (ListItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<out ListItem, *>) {
            onClickListener.invoke(holder.item)
        }
    }
}

/*
 * Sets up each kick-scooter station row holder once, when it is created. Card clicks pass the
 * holder's item to the listener, and a KickscooterStationBind over the same holder is registered
 * as its bind step.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBinding

internal class KickscooterStationDelegateInit(
    private val onClickListener: ((ListItem) -> Unit)
) : (AdapterDelegateViewBindingViewHolder<KickScooterStation, AroundMeBottomSheetItemKickscooterStationBinding>) -> Unit
{
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<KickScooterStation,AroundMeBottomSheetItemKickscooterStationBinding>) = holder.run {

        binding.cardView.setOnClickListener {
            // The item is read when the card is clicked rather than at setup, so a recycled holder
            // reports its current item.
            onCardClick(onClickListener, this)
        }

        bind(KickscooterStationBind(holder))
    }

    companion object {

        private fun onCardClick(onClickListener: (ListItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<out ListItem, *>) {
            onClickListener.invoke(holder.item)
        }
    }
}

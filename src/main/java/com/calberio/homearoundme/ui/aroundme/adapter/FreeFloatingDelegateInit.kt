/*
 * Sets up each free-floating vehicle row holder once, when it is created. Card clicks pass the
 * holder's item to the listener, and a FreeFloatingBind over the same holder is registered as the
 * step run on every bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding

internal class FreeFloatingDelegateInit(
    private val onClickListener: ((ListItem) -> Unit)
) : (AdapterDelegateViewBindingViewHolder<FreeFloatingVehicle, AroundMeBottomSheetItemFreeFloatingBinding>) -> Unit
{
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<FreeFloatingVehicle, AroundMeBottomSheetItemFreeFloatingBinding>) = holder.run {

        binding.cardView.setOnClickListener {
            // holder.item is read at click time, so after recycling the click reports the item
            // bound last.
            onCardClick(onClickListener, this)
        }

        bind(FreeFloatingBind(holder))
    }

    companion object {

        private fun onCardClick(onClickListener: (ListItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<out ListItem, *>) {
            onClickListener.invoke(holder.item)
        }
    }
}

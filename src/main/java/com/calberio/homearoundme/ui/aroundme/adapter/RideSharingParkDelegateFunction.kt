/*
 * Per-holder setup for ride sharing park cards: it wires a card click that forwards the bound item
 * to the supplied listener, then registers RideSharingParkDataBinder so each later bind refreshes
 * the layout from holder.item.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding

internal class RideSharingParkDelegateFunction(
        private val onClickListener: (ListItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<RideSharingPark, AroundMeBottomSheetItemRideSharingParkBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<RideSharingPark, AroundMeBottomSheetItemRideSharingParkBinding>) {
        // Set once per holder and never replaced; because holder.item is read at click time, a
        // recycled holder reports its current park.
        holder.binding.cardView.setOnClickListener { handleCardClick(onClickListener, holder, it) }

        holder.bind(RideSharingParkDataBinder(holder))
    }

    companion object {
        private fun handleCardClick(onClickListener: (ListItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<out ListItem, *>, view: View) {
            onClickListener.invoke(holder.item)
        }
    }
}

/*
 * Sets up each ride sharing ad card's view holder: it attaches a card click listener and registers
 * RideSharingAdItemBinder, which the adapter runs on every bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding

internal class RideSharingAdDelegateFunction(
    private val onClickListener: (ListItem) -> Unit
) : (AdapterDelegateViewBindingViewHolder<RideSharingAd, AroundMeBottomSheetItemRideSharingAdBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<RideSharingAd, AroundMeBottomSheetItemRideSharingAdBinding>) {
        // The listener reads holder.item only when tapped, so a recycled holder reports the ad it
        // currently shows rather than the one bound when the listener was set.
        holder.binding.cardView.setOnClickListener { handleCardClick(onClickListener, holder, it) }

        holder.bind(RideSharingAdItemBinder(holder))
    }

    companion object {
        private fun handleCardClick(onClickListener: (ListItem) -> Unit, holder: AdapterDelegateViewBindingViewHolder<out ListItem, *>, view: View) {
            onClickListener.invoke(holder.item)
        }
    }
}

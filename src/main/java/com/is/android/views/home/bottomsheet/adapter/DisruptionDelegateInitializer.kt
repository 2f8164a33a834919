/*
 * Sets up a disruption view holder once, when it is created: it attaches the container click
 * handler and registers DisruptionBinder to run on every later bind.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding

internal class DisruptionDelegateInitializer(
        private val listener: HomeItemInteraction
) : (AdapterDelegateViewBindingViewHolder<DisruptionHomeItem, HomeBottomSheetItemDisruptionsBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DisruptionHomeItem, HomeBottomSheetItemDisruptionsBinding>) {
        holder.binding.itemContainer.setOnClickListener { view -> onDisruptionItemClicked(holder, listener, view) }

        holder.bind(DisruptionBinder(holder))
    }

    companion object {
        /**
         * Reads holder.item at click time, so a recycled holder reports the item now bound to it;
         * the cast assumes this holder only carries DisruptionHomeItem.
         */
        fun onDisruptionItemClicked(holder: AdapterDelegateViewBindingViewHolder<*, *>, interaction: HomeItemInteraction, view: View) {
            interaction.onDisruptionItemClick(holder.item as DisruptionHomeItem)
        }
    }

}

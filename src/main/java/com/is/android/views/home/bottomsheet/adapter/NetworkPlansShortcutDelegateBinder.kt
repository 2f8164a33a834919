/*
 * Binds the network-plans shortcut card in the home bottom sheet. The three click listeners are
 * set once per view holder, and each one sends a fixed PlanInfo.Source to the HomeItemInteraction
 * listener. The bind block runs for every item. It shows or hides each plan layout from the item's
 * flags and applies the optional card options.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.View
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.model.core.data.plans.PlanInfo
import com.`is`.android.databinding.HomeBottomSheetItemNetworkPlansShortcutBinding

internal class NetworkPlansShortcutDelegateBinder(
    private val listener: HomeItemInteraction
) : (AdapterDelegateViewBindingViewHolder<NetworkMapsShortcut, HomeBottomSheetItemNetworkPlansShortcutBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NetworkMapsShortcut,
            HomeBottomSheetItemNetworkPlansShortcutBinding>) {
        // These listeners are set outside bind, so they are attached once when the holder is
        // created rather than on every rebind.
        with(holder.binding.generalPlansButton) {
            setOnClickListener { onGeneralPlansClick(listener, it) }
        }
        with(holder.binding.localPlansButton) {
            setOnClickListener { onLocalPlansClick(listener, it) }
        }

        with(holder.binding.regionalPlansButton) {
            setOnClickListener { onRegionalPlansClick(listener, it) }
        }

        holder.bind {
            // The general layout follows hasSchematic, which matches the SCHEMATIC source its
            // button reports.
            holder.binding.generalPlansLayout.isVisible = holder.item.hasSchematic
            holder.binding.localPlansLayout.isVisible = holder.item.hasLocal
            holder.binding.regionalPlansLayout.isVisible = holder.item.hasRegional

            val cardOptions = holder.item.cardOptions

            // When cardOptions is null, nothing is applied, so a recycled container keeps whatever
            // options an earlier item applied to it.
            cardOptions?.let {
                it.applyOptionsToView(holder.binding.itemContainer)
            }
        }
    }

    companion object {
        /**
         * Each handler ignores the clicked view and reports only its own source.
         */
        private fun onGeneralPlansClick(listener: HomeItemInteraction, view: View) {
            listener.onNetworkMapsShortcutItemClicked(PlanInfo.Source.SCHEMATIC)
        }

        private fun onLocalPlansClick(listener: HomeItemInteraction, view: View) {
            listener.onNetworkMapsShortcutItemClicked(PlanInfo.Source.LOCAL)
        }

        private fun onRegionalPlansClick(listener: HomeItemInteraction, view: View) {
            listener.onNetworkMapsShortcutItemClicked(PlanInfo.Source.REGIONAL)
        }
    }
}

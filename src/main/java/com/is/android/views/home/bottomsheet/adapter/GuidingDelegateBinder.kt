/*
 * Sets up a guiding road map view holder once: the click listener reads holder.item only when
 * tapped, so it reports the item bound at that moment, and GuidingDelegateBindAction runs on every
 * later bind.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding

class GuidingDelegateBinder(private val interaction: HomeItemInteraction) : (
    AdapterDelegateViewBindingViewHolder<GuidingRoadMapJourney, HomeBottomSheetItemGuidingRoadmapBinding>
) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<GuidingRoadMapJourney,
            HomeBottomSheetItemGuidingRoadmapBinding>) {
        holder.binding.itemContainer.setOnClickListener {
            interaction.onGuidingRoadMapItemClick(holder.item)
        }
        holder.bind(GuidingDelegateBindAction(holder))
    }
}

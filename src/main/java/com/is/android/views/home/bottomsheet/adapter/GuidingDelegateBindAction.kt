/*
 * Binds a guiding road map card on each adapter bind, reading holder.item afresh so a recycled
 * holder shows its current journey, then applies optional card options and clips the ripple.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.R
import com.calberio.core.feature.home.applyOptionsToView
import com.calberio.core.util.views.ViewOutlineProvider
import com.`is`.android.databinding.HomeBottomSheetItemGuidingRoadmapBinding

class GuidingDelegateBindAction(private val holder: AdapterDelegateViewBindingViewHolder<GuidingRoadMapJourney,
        HomeBottomSheetItemGuidingRoadmapBinding>) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        holder.binding.data = holder.item
        holder.item.cardOptions?.let { it.applyOptionsToView(holder.binding.itemContainer) }

        with(holder.binding.ripple) {
            context.resources.getDimensionPixelSize(R.dimen.home_bottom_sheet_card_radius)
                .also { radius ->
                    clipToOutline = true
                    outlineProvider = ViewOutlineProvider.corneredLeftBounds(radius)
                }
        }
    }
}

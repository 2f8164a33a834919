package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.feature.interop.homearoundme.model.PointOfInterest
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfInterestBinding

/**
 *  Item binder for [PointOfInterest].
 */

internal class PointOfInterestItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<PointOfInterest, AroundMeBottomSheetItemPointOfInterestBinding>,
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so partial updates rebind the whole item.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
        // The icon is picked by the sub-category id, so every item sharing that sub-category shows
        // the same circle drawable.
        holder.binding.icon.setImageDrawable(holder.item.subCategory.id.getDrawableCircle(holder.context))
    }
}

package com.calberio.homearoundme.ui.aroundme.adapter

import coil.load
import coil.transform.CircleCropTransformation
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.core.data.transport.getCapitalizedModeName
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.feature.interop.homearoundme.model.RideSharingAd
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBinding
import com.calberio.model.core.data.transport.Modes

/**
 *  Item binder for [RideSharingAd].
 */

internal class RideSharingAdItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingAd, AroundMeBottomSheetItemRideSharingAdBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
        // Title and description are set directly after setData, so these values override whatever
        // the layout binds to those views.
        holder.binding.title.text = holder.item.name
        holder.binding.description.text = Modes.RIDESHARING.getCapitalizedModeName(holder.binding.icon.context.resources)
        holder.binding.icon.apply {
            // When the image URL fails to load, the ride-sharing mode circle is shown instead; the
            // circle crop makes loaded images match that round shape.
            this.load(holder.item.imageUrl) {
                error(Modes.RIDESHARING.getDrawableCircle(holder.binding.icon.context))
                transformations(CircleCropTransformation())
            }
        }
    }
}

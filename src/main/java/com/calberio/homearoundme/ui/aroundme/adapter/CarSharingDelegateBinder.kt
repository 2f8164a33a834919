/*
 * Sets up each car-sharing view holder once, when it is created. It sends card clicks to the given
 * listener and registers a CarSharingBindAction, which fills the views on each bind. The click
 * reads holder.item at tap time, so after the holder is recycled it reports the station now shown,
 * not the first one bound.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding

class CarSharingDelegateBinder(
    private val onClickListener: ((ListItem) -> Unit)
) : (AdapterDelegateViewBindingViewHolder<CarSharingStation, AroundMeBottomSheetItemCarSharingStationBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<CarSharingStation, AroundMeBottomSheetItemCarSharingStationBinding>
    ) {
        holder.binding.cardView.setOnClickListener { view ->
            handleCardClick(onClickListener, holder, view)
        }

        // Each holder gets its own action instance, bound to that holder.
        holder.bind(CarSharingBindAction(holder))
    }

    companion object {
        private fun handleCardClick(
            clickListener: ((ListItem) -> Unit),
            holder: AdapterDelegateViewBindingViewHolder<CarSharingStation, AroundMeBottomSheetItemCarSharingStationBinding>,
            view: View
        ) {
            clickListener(holder.item)
        }
    }
}

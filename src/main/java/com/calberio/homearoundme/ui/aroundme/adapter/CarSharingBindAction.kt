/*
 * Binds one car-sharing station row on every bind, whatever the payloads: the item goes to the
 * data-binding layout, and a pluralised vehicle count is shown only when the count is above zero.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding

class CarSharingBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<CarSharingStation, AroundMeBottomSheetItemCarSharingStationBinding>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        holder.binding.setData(holder.item)
        // A count of 0 hides the label, but its text is still set below.
        holder.binding.vehicleCount.isVisible = holder.item.vehicleCount > 0
        holder.binding.vehicleCount.text = holder.binding.root.context.resources.getQuantityString(
            com.calberio.core.R.plurals.vehicles_count, holder.item.vehicleCount, holder.item.vehicleCount
        )
    }
}

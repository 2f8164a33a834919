/*
 * Sets up a park-and-ride card holder in two stages. When the holder is created, it wires the card
 * click. It then registers a bind block that assigns the current item to the binding on each bind.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBinding

internal class ParkAndRideBinder(
    private val onClickListener: (ListItem) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<ParkAndRide, AroundMeBottomSheetItemParkAndRideBinding>, Unit> {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ParkAndRide, AroundMeBottomSheetItemParkAndRideBinding>) {
        // Set click
        holder.binding.cardView.setOnClickListener {
            // Reads the holder's item at click time, so recycled holders report the item they hold
            // now.
            onClickListener(holder.item)
        }

        // This runs on every bind, so the binding's data always matches the item now held.
        holder.bind {
            holder.binding.apply {
                // Set item
                data = holder.item
            }
        }
    }
}

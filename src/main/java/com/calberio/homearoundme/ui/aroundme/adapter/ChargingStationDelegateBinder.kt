/*
 * Sets up each charging-station view holder once, when it is created. It sends card clicks to the
 * given listener and registers a ChargingStationBindAction, which fills the views on each bind.
 * The listener gets holder.item read at click time, so a recycled holder reports the station it
 * currently shows.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.feature.interop.homearoundme.model.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding

internal class ChargingStationDelegateBinder(
    private val onClickListener: ((ListItem) -> Unit)
) : (AdapterDelegateViewBindingViewHolder<ChargingStation, AroundMeBottomSheetItemChargingStationBinding>) -> Unit {
    override fun invoke(
        holder: AdapterDelegateViewBindingViewHolder<ChargingStation, AroundMeBottomSheetItemChargingStationBinding>
    ) {
        holder.binding.cardView.setOnClickListener { view ->
            handleCardClick(onClickListener, holder, view)
        }

        // Each holder gets its own action instance, bound to that holder.
        holder.bind(ChargingStationBindAction(holder))
    }

    companion object {
        private fun handleCardClick(
            clickListener: ((ListItem) -> Unit),
            holder: AdapterDelegateViewBindingViewHolder<ChargingStation, AroundMeBottomSheetItemChargingStationBinding>,
            view: View
        ) {
            clickListener(holder.item)
        }
    }
}

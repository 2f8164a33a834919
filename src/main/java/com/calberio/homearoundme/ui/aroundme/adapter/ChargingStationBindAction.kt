/*
 * Binds one charging-station row. It passes the item to the data-binding layout, works out the
 * number of stations to report, and shows it as pluralised text coloured by whether that number is
 * zero.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding
import com.`is`.android.sharedextensions.getCompatColor

internal class ChargingStationBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<ChargingStation, AroundMeBottomSheetItemChargingStationBinding>
) : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
        holder.binding.setData(holder.item)
        // An availability of -1 is replaced by the station capacity
        val availability = (holder.item.availability.takeIf { it != -1 } ?: holder.item.capacity)
        holder.binding.nbStation.text = holder.binding.root.context.resources.getQuantityString(
            com.calberio.core.R.plurals.proximity_chargingstation_indicator_available_station_value, availability,
            availability
        )

        // Red only when the shown value is exactly 0. Green for every other value, including any
        // negative value other than -1.
        holder.binding.nbStation.setTextColor(
            holder.binding.root.context.getCompatColor(
                if (availability == 0) com.calberio.design.R.color.real_time_red
                else com.calberio.design.R.color.real_time_green
            )
        )
    }
}

/*
 * Binds a kick-scooter station row by handing the holder's current item to the binding's data
 * setter on every bind. Payloads are ignored, so a partial update rebinds the whole item.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBinding

internal class KickscooterStationBind(
    private val holder: AdapterDelegateViewBindingViewHolder<KickScooterStation, AroundMeBottomSheetItemKickscooterStationBinding>
) : (List<*>) -> Unit {

    override fun invoke(payloads: List<*>) {
        holder.binding.setData(holder.item)
    }
}

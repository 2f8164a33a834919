/*
 * Runs on each bind of a TOD zone row and puts the holder's current zone into the binding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBinding

/**
 * Binds the holder's TOD zone to its view binding.
 */
internal class TodZoneBindLambda(
    private val holder: AdapterDelegateViewBindingViewHolder<TodZone, AroundMeBottomSheetItemZoneTodBinding>,
) : (List<Any>) -> Unit {
    /**
     * Payloads are ignored, so every bind sets the full zone again.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
    }
}

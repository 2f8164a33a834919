/*
 * Pushes a bike sharing station holder's current item into its row binding each time the adapter
 * delegate binds that row.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding

internal class BikeSharingStationBindBlock(
    private val holder: AdapterDelegateViewBindingViewHolder<BikeSharingStation, AroundMeBottomSheetItemBikeSharingStationBinding>,
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so partial and full binds both reset the whole row.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
    }
}

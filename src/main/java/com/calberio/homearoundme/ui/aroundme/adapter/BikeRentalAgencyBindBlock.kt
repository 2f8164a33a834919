/*
 * Pushes a bike rental agency holder's current item into its row binding each time the adapter
 * delegate binds that row.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding

internal class BikeRentalAgencyBindBlock(
    private val holder: AdapterDelegateViewBindingViewHolder<BikeRentalAgency, AroundMeBottomSheetItemBikeRentalAgencyBinding>,
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so partial and full binds both reset the whole row.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
    }
}

/*
 * Pushes a bike park holder's current item into its row binding each time the adapter delegate
 * binds that row.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBinding

internal class BikeParkBindBlock(
    private val holder: AdapterDelegateViewBindingViewHolder<BikePark, AroundMeBottomSheetItemBikeParkBinding>,
) : (List<Any>) -> Unit {

    /**
     * The payload list is ignored, so partial and full binds both reset the whole row.
     */
    override fun invoke(it: List<Any>) {
        holder.binding.setData(holder.item)
    }
}

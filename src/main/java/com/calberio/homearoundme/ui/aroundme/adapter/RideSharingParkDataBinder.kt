/*
 * Binder registered once per ride sharing park holder; on every bind, full or partial, it pushes
 * the current item into the layout's data binding.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding

internal class RideSharingParkDataBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<RideSharingPark, AroundMeBottomSheetItemRideSharingParkBinding>
) : (List<@JvmSuppressWildcards Any?>) -> Unit {

    /**
     * Payloads are ignored, so a partial update rebinds the whole item exactly like a full one.
     */
    override fun invoke(payloads: List<@JvmSuppressWildcards Any?>) {
        holder.binding.setData(holder.item)
    }
}

/*
 * Inflates the park-and-ride card binding for the adapter delegate.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBinding

internal object ParkAndRideBindingFactory :
    Function2<LayoutInflater, ViewGroup, AroundMeBottomSheetItemParkAndRideBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemParkAndRideBinding {
        // Passing false leaves attaching the view to RecyclerView while keeping the parent's
        // layout params.
        return AroundMeBottomSheetItemParkAndRideBinding.inflate(inflater, root, false)
    }
}

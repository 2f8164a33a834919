/*
 * Inflates the park card binding for the adapter delegate.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBinding

internal object ParkBindingFactory :
    Function2<LayoutInflater, ViewGroup, AroundMeBottomSheetItemParkBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemParkBinding {
        // The root supplies layout params only, because RecyclerView attaches the returned view
        // itself.
        return AroundMeBottomSheetItemParkBinding.inflate(inflater, root, false)
    }
}

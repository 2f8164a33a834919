/*
 * Supplies the view binding for ride sharing station rows, inflating with attachToParent false so
 * the RecyclerView can attach the view itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBinding

internal object RideSharingStationBindingFactory : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemRideSharingStationBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): AroundMeBottomSheetItemRideSharingStationBinding {
        return AroundMeBottomSheetItemRideSharingStationBinding.inflate(inflater, group, false)
    }
}

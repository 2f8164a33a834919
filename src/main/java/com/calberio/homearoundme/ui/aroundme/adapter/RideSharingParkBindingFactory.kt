/*
 * Supplies the view binding for ride sharing park rows, inflating with attachToParent false
 * because the RecyclerView adds the created view to the list itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBinding

internal object RideSharingParkBindingFactory : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemRideSharingParkBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup): AroundMeBottomSheetItemRideSharingParkBinding {
        return AroundMeBottomSheetItemRideSharingParkBinding.inflate(inflater, group, false)
    }
}

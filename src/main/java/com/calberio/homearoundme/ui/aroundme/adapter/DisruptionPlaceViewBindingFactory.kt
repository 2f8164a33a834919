/*
 * Inflates the disruption row binding with the given inflater and parent. attachToParent is false
 * because the RecyclerView adds the row itself, while the parent still supplies the layout params.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneDisruptionBinding

object DisruptionPlaceViewBindingFactory :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemZoneDisruptionBinding {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemZoneDisruptionBinding =
        AroundMeBottomSheetItemZoneDisruptionBinding.inflate(inflater, root, false)
}

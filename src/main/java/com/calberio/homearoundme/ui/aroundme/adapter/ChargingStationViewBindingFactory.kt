/*
 * Inflates the charging-station row binding with the given inflater and parent. attachToParent is
 * false because the RecyclerView adds the row itself, while the parent still supplies the layout
 * params.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBinding

object ChargingStationViewBindingFactory :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemChargingStationBinding {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemChargingStationBinding {
        return AroundMeBottomSheetItemChargingStationBinding.inflate(inflater, root, false)
    }
}

/*
 * Creates the bike sharing station row binding from an inflater and the parent list view.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBinding

internal object BikeSharingStationBinder : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeSharingStationBinding {

    /**
     * Passing false leaves attaching to RecyclerView, while root still supplies the row's layout
     * params.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemBikeSharingStationBinding = AroundMeBottomSheetItemBikeSharingStationBinding.inflate(inflater, root, false)
}

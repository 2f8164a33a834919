/*
 * Creates the car sharing station row binding from an inflater and the parent list view.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBinding

internal object CarSharingStationBinder : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemCarSharingStationBinding {

    /**
     * Passing false leaves attaching to RecyclerView, while root still supplies the row's layout
     * params.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemCarSharingStationBinding = AroundMeBottomSheetItemCarSharingStationBinding.inflate(inflater, root, false)
}

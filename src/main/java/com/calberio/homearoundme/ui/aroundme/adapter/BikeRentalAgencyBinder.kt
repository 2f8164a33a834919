/*
 * Creates the bike rental agency row binding from an inflater and the parent list view.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBinding

internal object BikeRentalAgencyBinder : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemBikeRentalAgencyBinding {

    /**
     * Passing false leaves attaching to RecyclerView, while root still supplies the row's layout
     * params.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemBikeRentalAgencyBinding = AroundMeBottomSheetItemBikeRentalAgencyBinding.inflate(inflater, root, false)
}

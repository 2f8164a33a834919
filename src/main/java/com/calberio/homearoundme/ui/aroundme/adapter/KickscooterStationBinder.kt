/*
 * Inflates the kick-scooter station row binding for a given parent, with attachToParent false
 * since RecyclerView attaches item views itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemKickscooterStationBinding

internal object KickscooterStationBinder : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemKickscooterStationBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
        AroundMeBottomSheetItemKickscooterStationBinding.inflate(inflater, root, false)
}

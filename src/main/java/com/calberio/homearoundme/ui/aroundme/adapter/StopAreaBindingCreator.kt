/*
 * Inflates the stop area row binding; passing false leaves the view unattached, because
 * RecyclerView adds item views to the parent itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBinding

internal object StopAreaBindingCreator : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemLineStopAreaBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): AroundMeBottomSheetItemLineStopAreaBinding =
        AroundMeBottomSheetItemLineStopAreaBinding.inflate(layoutInflater, parent, false)
}

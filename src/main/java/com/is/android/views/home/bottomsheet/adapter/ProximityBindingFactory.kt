/*
 * Inflates the proximity item binding with the given parent but without attaching to it, which
 * leaves adding the view to the RecyclerView.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemProximityBinding

internal object ProximityBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemProximityBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): HomeBottomSheetItemProximityBinding =
        HomeBottomSheetItemProximityBinding.inflate(
            inflater,
            parent,
            false
        )
}

/*
 * Inflates the disruption card binding without attaching it; the RecyclerView adds the view, while
 * the parent supplies layout params.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding

internal object DisruptionBindingInflater : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemDisruptionsBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemDisruptionsBinding {
        return HomeBottomSheetItemDisruptionsBinding.inflate(inflater, root, false)
    }
}

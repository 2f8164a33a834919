/*
 * Inflates the header row binding unattached, because the RecyclerView adds item views itself and
 * rejects a view that already has a parent.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemHeaderBinding

internal object HeaderBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemHeaderBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemHeaderBinding =
        HomeBottomSheetItemHeaderBinding.inflate(inflater, root, false)
}

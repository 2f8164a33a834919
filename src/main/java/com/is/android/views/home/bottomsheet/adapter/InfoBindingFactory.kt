/*
 * Inflates the info row binding unattached, because the RecyclerView adds item views itself and
 * rejects a view that already has a parent.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.`is`.android.databinding.HomeBottomSheetItemInfoBinding

internal object InfoBindingFactory : (LayoutInflater, ViewGroup) -> HomeBottomSheetItemInfoBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): HomeBottomSheetItemInfoBinding =
        HomeBottomSheetItemInfoBinding.inflate(inflater, root, false)
}

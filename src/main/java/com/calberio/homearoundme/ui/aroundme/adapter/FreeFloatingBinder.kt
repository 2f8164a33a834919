/*
 * Inflates the free-floating row binding for a given parent, with attachToParent false because
 * RecyclerView attaches item views itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemFreeFloatingBinding

internal object FreeFloatingBinder : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemFreeFloatingBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
        AroundMeBottomSheetItemFreeFloatingBinding.inflate(inflater, root, false)
}

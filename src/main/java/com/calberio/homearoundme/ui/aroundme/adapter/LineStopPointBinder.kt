/*
 * Inflates the line-stop-point row binding for a given parent, leaving attachToParent false
 * because RecyclerView attaches item views itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBinding

internal object LineStopPointBinder : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemLineStopPointBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup) =
        AroundMeBottomSheetItemLineStopPointBinding.inflate(inflater, root, false)
}

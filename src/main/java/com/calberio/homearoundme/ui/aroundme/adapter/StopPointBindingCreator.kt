/*
 * Inflates the stop point row binding with the parent's layout params but does not attach it,
 * since RecyclerView attaches item views itself.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemStopPointBinding

internal object StopPointBindingCreator :
    (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemStopPointBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): AroundMeBottomSheetItemStopPointBinding =
        AroundMeBottomSheetItemStopPointBinding.inflate(layoutInflater, parent, false)
}

/*
 * Inflates the view binding for the "more info" footer row for the adapter delegate.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemMoreInfosBinding

internal object MoreInfoBindingFactory :
    Function2<LayoutInflater, ViewGroup, AroundMeBottomSheetItemMoreInfosBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup
    ): AroundMeBottomSheetItemMoreInfosBinding {
        // The parent is used for layout params but not attached, because RecyclerView adds item
        // views itself.
        return AroundMeBottomSheetItemMoreInfosBinding.inflate(inflater, root, false)
    }
}

/*
 * Creates a new TOD zone item binding for a parent ViewGroup.
 */
package com.calberio.homearoundme.ui.aroundme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBinding

/**
 * Inflates the view binding of a TOD zone item.
 */
internal object TodZoneBindingInflater : (LayoutInflater, ViewGroup) -> AroundMeBottomSheetItemZoneTodBinding {
    /**
     * The root view is not attached here because the RecyclerView attaches item views itself. The
     * parent is passed only so the layout's parameters can be resolved.
     */
    override fun invoke(inflater: LayoutInflater, root: ViewGroup): AroundMeBottomSheetItemZoneTodBinding {
        return AroundMeBottomSheetItemZoneTodBinding.inflate(inflater, root, false)
    }
}
